/*
 * Binds the iban_camera_activity layout: a ConstraintLayout root with a background view, a camera
 * PreviewView and an included toolbar. bind resolves each child by id. It finds the toolbar as a
 * plain View, hands it to ToolbarBinding.bind and stores the nested binding instead of the raw
 * view. The root doubles as cameraOverlayLayout, so that field and getRoot return the same object.
 * Both inflate overloads end in the same bind call.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;

public final class IbanCameraActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final ConstraintLayout cameraOverlayLayout;

  @NonNull
  public final PreviewView cameraSurface;

  @NonNull
  public final ToolbarBinding toolbarContainer;

  private IbanCameraActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull ConstraintLayout cameraOverlayLayout, @NonNull PreviewView cameraSurface,
      @NonNull ToolbarBinding toolbarContainer) {
    this.rootView = rootView;
    this.background = background;
    this.cameraOverlayLayout = cameraOverlayLayout;
    this.cameraSurface = cameraSurface;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IbanCameraActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IbanCameraActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.iban_camera_activity, parent, false);
    // Attaching is done here by addView rather than by the inflater, so a true attachToParent
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IbanCameraActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one's id is reported.
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // No lookup here: the overlay field is the root itself. The layout's root must be a
      // ConstraintLayout or this cast throws ClassCastException instead of reaching the
      // missing-view message.
      ConstraintLayout cameraOverlayLayout = (ConstraintLayout) rootView;

      id = R.id.camera_surface;
      PreviewView cameraSurface = ViewBindings.findChildViewById(rootView, id);
      if (cameraSurface == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // Runs only after the container was found, so ToolbarBinding.bind never receives null from
      // this path. The toolbar's own children are bound there, not in this class.
      ToolbarBinding binding_toolbarContainer = ToolbarBinding.bind(toolbarContainer);

      return new IbanCameraActivityBinding((ConstraintLayout) rootView, background,
          cameraOverlayLayout, cameraSurface, binding_toolbarContainer);
    }
    // Example: if background and camera_surface are found but toolbar_container is not, id holds
    // R.id.toolbar_container and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
