/*
 * A clickable toggle that reports its checked flag as On or Off under the TOGGLE_STATE semantics
 * key. The click callback handed to ClickableNode is a ToggleCallback built from onChange and the
 * initial checked value. A NavigationCallback that refers back to this node is kept as listener.
 */
package app.ui.settings;

import callbacks.ToggleCallback;

import clickable.ClickableNode;
import clickable.NavigationCallback;

import kotlin.jvm.functions.Function1;

import interaction.Interactions;

import reflect.api.CallableBase;

import semantics.NodeRole;
import semantics.SemanticsDelegates;
import semantics.SemanticsKey;
import semantics.SemanticsKeyTable;
import semantics.SemanticsReceiver;

import toggle.ToggleState;

public final class ToggleSwitchPreference extends ClickableNode {

   public boolean checked;
   public Function1 onChange;
   public final NavigationCallback listener;

   public ToggleSwitchPreference(final boolean checked, final Interactions title, final boolean isSelectable, final NodeRole key, final Function1 onChange) {
      // The indication and label arguments are passed to ClickableNode as null.
      super(title, null, isSelectable, null, key, new ToggleCallback(onChange, checked, 2));
      this.checked = checked;
      this.onChange = onChange;
      this.listener = new NavigationCallback(29, this);
   }

   @Override
   public final void applyTo(SemanticsReceiver target) {
      // The boolean maps only to On or Off, so this node never reports any other ToggleState
      // value.
      ToggleState state = this.checked ? ToggleState.On : ToggleState.Off;
      CallableBase[] properties = SemanticsDelegates.properties;
      SemanticsKey key = SemanticsKeyTable.TOGGLE_STATE;
      // delegate lookup kept from the generated accessor; its value is not used
      CallableBase property = SemanticsDelegates.properties[23];
      key.setValue(target, state);
   }
}
