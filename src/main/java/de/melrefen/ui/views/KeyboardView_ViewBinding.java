/*
 * Wires a KeyboardView's keypad buttons to its click handlers. The constructor finds the delete
 * button and eleven keys in the source view, sets the ten digit keys to call OnClick and the x key
 * to call OnClickX, and keeps each key in its own field. unbind later detaches every listener and
 * drops all references. unbind works only once per binding and relies on the constructor having
 * filled every key field.
 */
package de.melrefen.ui.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.melrefen.R;

public final class KeyboardView_ViewBinding implements Unbinder {
  private KeyboardView target;

  /**
   * Each of these eleven fields holds one key found in the constructor. They exist only so unbind
   * can remove the listener attached to that key.
   */
  private View view7f0a05ca;

  private View view7f0a05bf;

  private View view7f0a05c2;

  private View view7f0a05c5;

  private View view7f0a05c9;

  private View view7f0a05c6;

  private View view7f0a05cc;

  private View view7f0a05c4;

  private View view7f0a05c7;

  private View view7f0a05c3;

  private View view7f0a05ba;

  /**
   * Searches the keyboard itself for its keys, for the case where they are its own children.
   */
  public KeyboardView_ViewBinding(KeyboardView target) {
    this(target, target);
  }

  public KeyboardView_ViewBinding(final KeyboardView target, View source) {
    this.target = target;

    View view;
    // A plain findViewById: a missing keypad_del leaves keypadDeleteBtn null instead of throwing,
    // and no listener is attached to it here.
    target.keypadDeleteBtn = source.findViewById(R.id.keypad_del);
    // findRequiredView throws if keypad_0 is absent, and the quoted method name goes into that
    // error message. So every key below must exist in the source layout, or construction fails.
    view = Utils.findRequiredView(source, R.id.keypad_0, "method 'OnClick'");
    view7f0a05ca = view;
    // A debouncing listener forwards a click to doClick only when no other click is already being
    // handled, so rapid taps do not each reach OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten digit keys share OnClick and pass the clicked view, so the keyboard must tell
        // the digits apart from that view.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.keypad_1, "method 'OnClick'");
    view7f0a05bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.keypad_2, "method 'OnClick'");
    view7f0a05c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.keypad_3, "method 'OnClick'");
    view7f0a05c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.keypad_4, "method 'OnClick'");
    view7f0a05c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.keypad_5, "method 'OnClick'");
    view7f0a05c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.keypad_6, "method 'OnClick'");
    view7f0a05cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.keypad_7, "method 'OnClick'");
    view7f0a05c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.keypad_8, "method 'OnClick'");
    view7f0a05c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.keypad_9, "method 'OnClick'");
    view7f0a05c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Only the x key is routed to OnClickX instead of OnClick.
    view = Utils.findRequiredView(source, R.id.keypad_x, "method 'OnClickX'");
    view7f0a05ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickX(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KeyboardView target = this.target;
    // A null target means unbind already ran. Throwing here also keeps the key fields below from
    // being dereferenced after they were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field is cleared for the delete button, since this binding set no listener on it.
    target.keypadDeleteBtn = null;

    // Each listener is removed before its field is dropped, so the keys stop calling into the
    // unbound keyboard.
    view7f0a05ca.setOnClickListener(null);
    view7f0a05ca = null;
    view7f0a05bf.setOnClickListener(null);
    view7f0a05bf = null;
    view7f0a05c2.setOnClickListener(null);
    view7f0a05c2 = null;
    view7f0a05c5.setOnClickListener(null);
    view7f0a05c5 = null;
    view7f0a05c9.setOnClickListener(null);
    view7f0a05c9 = null;
    view7f0a05c6.setOnClickListener(null);
    view7f0a05c6 = null;
    view7f0a05cc.setOnClickListener(null);
    view7f0a05cc = null;
    view7f0a05c4.setOnClickListener(null);
    view7f0a05c4 = null;
    view7f0a05c7.setOnClickListener(null);
    view7f0a05c7 = null;
    view7f0a05c3.setOnClickListener(null);
    view7f0a05c3 = null;
    view7f0a05ba.setOnClickListener(null);
    view7f0a05ba = null;
  }
}
