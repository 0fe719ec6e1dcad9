/*
 * A ClickableNode that publishes its choice field under the TOGGLE_STATE semantics key each time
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

import toggle.ToggleState;

public final class ChoicePreference extends ClickableNode {
   /**
    * The constructor never sets this, so it stays null until assigned. applyTo writes whatever it
    * holds at that moment.
    */
   public ToggleState choice;

   @Override
   public final void applyTo(SemanticsReceiver target) {
      ToggleState state = this.choice;
      CallableBase[] properties = SemanticsDelegates.properties;
      SemanticsKey key = SemanticsKeyTable.TOGGLE_STATE;
      // delegate lookup kept from the generated accessor; its value is not used
      CallableBase property = SemanticsDelegates.properties[23];
      key.setValue(target, state);
   }

   public ChoicePreference(Interactions interactions, IndicationFactory indication, boolean enabled, String label, NodeRole role, Function0 onClick) {
      super(interactions, indication, enabled, label, role, onClick);
   }
}
