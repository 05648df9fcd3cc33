/*
 * Binds a retry layout, made of a ButtonKit, an ImageView and a TextView, that is inflated
 * directly into a parent supplied by the caller. inflate adds the views to parent and binds parent
 * as the root. bind looks up btn_retry_refresh, loading_view and tv_loading_text in that order.
 * Each must exist, and the first one absent ends binding with a NullPointerException naming its
 * id.
 */
package com.zallavik.appex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallavik.appex.R;
import com.zallavik.appex.view.ButtonKit;

import java.util.Objects;

public final class ViewRetryLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ButtonKit btnRetryRefresh;

  @NonNull
  public final ImageView loadingView;

  @NonNull
  public final TextView tvLoadingText;

  /**
   * Only bind constructs this, after all three lookups succeed.
   */
  private ViewRetryLayoutBinding(@NonNull View rootView, @NonNull ButtonKit btnRetryRefresh,
      @NonNull ImageView loadingView, @NonNull TextView tvLoadingText) {
    this.rootView = rootView;
    this.btnRetryRefresh = btnRetryRefresh;
    this.loadingView = loadingView;
    this.tvLoadingText = tvLoadingText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRetryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent receives the inflated views and becomes the root, so it cannot be null.
    Objects.requireNonNull(parent, "parent");
    // Because parent is non-null, this overload attaches the layout's views to it; binding parent
    // next finds them among its children.
    inflater.inflate(R.layout.view_retry_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRetryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so the throw below names the exact lookup that came back
    // null.
    missingId: {
      id = R.id.btn_retry_refresh;
      ButtonKit btnRetryRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryRefresh == null) {
        break missingId;
      }

      // The found view is cast to the declared ImageView type on assignment; a view of another
      // type under this id throws ClassCastException instead of reaching the null check.
      id = R.id.loading_view;
      ImageView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_loading_text;
      TextView tvLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingText == null) {
        break missingId;
      }

      // No cast is applied to rootView, so the caller's parent is stored as the root whatever its
      // type.
      return new ViewRetryLayoutBinding(rootView, btnRetryRefresh, loadingView, tvLoadingText);
    }
    // Only the break paths arrive here; the resource name of the failed id becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
