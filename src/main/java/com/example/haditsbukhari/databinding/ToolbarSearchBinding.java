/*
 * Binds the search toolbar layout, a Toolbar root holding a text field and two image buttons, to
 * typed fields so callers can read the query and wire the clear and filter actions directly. Both
 * inflate overloads end in bind, which resolves etSearch, ibClear and ibFilter in that order. The
 * first view that cannot be found stops the walk, and its resource name goes into a
 * NullPointerException.
 */
package com.example.haditsbukhari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.haditsbukhari.R;

public final class ToolbarSearchBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibClear;

  @NonNull
  public final ImageButton ibFilter;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarSearchBinding(@NonNull final Toolbar rootView, @NonNull final EditText etSearch,
      @NonNull final ImageButton ibClear, @NonNull final ImageButton ibFilter,
      @NonNull final Toolbar toolbar) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ibClear = ibClear;
    this.ibFilter = ibFilter;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The view is inflated unattached so it stays the binding root while parent still provides
    // layout params; attachToParent then adds it by hand and needs a non-null parent.
    final View root = inflater.inflate(R.layout.toolbar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchBinding bind(@NonNull final View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.etSearch;
      final EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ibClear;
      final ImageButton ibClear = ViewBindings.findChildViewById(rootView, id);
      if (ibClear == null) {
        break missingId;
      }

      id = R.id.ibFilter;
      final ImageButton ibFilter = ViewBindings.findChildViewById(rootView, id);
      if (ibFilter == null) {
        break missingId;
      }

      // The toolbar field is the root itself and is checked only by this cast, so a layout whose
      // root is not a Toolbar fails with ClassCastException rather than the missing-view message.
      final Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarSearchBinding((Toolbar) rootView, etSearch, ibClear, ibFilter, toolbar);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
