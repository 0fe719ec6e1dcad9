/*
 * A ClickableNode that publishes its checked field under the BOOLEAN_STATE semantics key each time
 * applyTo runs. The constructor passes every argument unchanged to ClickableNode.
 */
package app.ui.settings;

import clickable.ClickableNode;
import clickable.IndicationFactory;

import kotlin.jvm.functions.Function0;

import interaction.Interactions;

import reflect.api.CallableBase;

import semantics.NodeRole;
import semantics.SemanticsDelegates;
import semantics.SemanticsKey;
import semantics.SemanticsKeyTable;
import semantics.SemanticsReceiver;

public final class SwitchPreference extends ClickableNode {
   /**
    * The constructor never sets this, so it reads false until assigned. applyTo reports the value
    * current at each call.
    */
   public boolean checked;

   @Override
   public final void applyTo(SemanticsReceiver target) {
      boolean value = this.checked;
      CallableBase[] properties = SemanticsDelegates.properties;
      SemanticsKey key = SemanticsKeyTable.BOOLEAN_STATE;
      // delegate lookup kept from the generated accessor; its value is not used
      CallableBase property = SemanticsDelegates.properties[20];
      key.setValue(target, value);
   }

   public SwitchPreference(Interactions interactions, IndicationFactory indication, boolean enabled, String label, NodeRole role, Function0 onClick) {
      super(interactions, indication, enabled, label, role, onClick);
   }
}
