/*
 * Holds typed references to four views of fragment_finish_delete_account plus its LinearLayout
 * root. inflate builds the layout and passes its root to bind. bind looks up each id and throws a
 * NullPointerException naming the first one that is absent, so all four fields are non-null once
 * an instance exists.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;

public final class FragmentFinishDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonProgressView btnFinish;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final TextView tvNumberOfDaysWaitingDelete;

  @NonNull
  public final TextView tvTitleToolbar;

  /**
   * Only stores references; every argument has already been null-checked by bind.
   */
  private FragmentFinishDeleteAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonProgressView btnFinish, @NonNull RelativeLayout layoutToolbar,
      @NonNull TextView tvNumberOfDaysWaitingDelete, @NonNull TextView tvTitleToolbar) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.layoutToolbar = layoutToolbar;
    this.tvNumberOfDaysWaitingDelete = tvNumberOfDaysWaitingDelete;
    this.tvTitleToolbar = tvTitleToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinishDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params and stays unattached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinishDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns the layout root itself, which bind needs, while parent
    // still supplies layout params. Attachment happens below when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_finish_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinishDeleteAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order btnFinish, layoutToolbar, tvNumberOfDaysWaitingDelete,
    // tvTitleToolbar. If layoutToolbar is missing, id holds R.id.layoutToolbar at the break and
    // the last two are never looked up.
    missingId: {
      id = R.id.btnFinish;
      ButtonProgressView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.tvNumberOfDaysWaitingDelete;
      TextView tvNumberOfDaysWaitingDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfDaysWaitingDelete == null) {
        break missingId;
      }

      id = R.id.tvTitleToolbar;
      TextView tvTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root itself must be a LinearLayout for
      // this cast to succeed.
      return new FragmentFinishDeleteAccountBinding((LinearLayout) rootView, btnFinish,
          layoutToolbar, tvNumberOfDaysWaitingDelete, tvTitleToolbar);
    }
    // id still holds the required id whose lookup failed; its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
