/*
 * Binds the fragment_information_movie_pass layout, whose root is a NestedScrollView, to three
 * typed children. inflate creates the tree and passes the root to bind, which looks up imgLogo,
 * tvContent3 and tvContentMoviePass by id and throws at the first one missing. The root is stored
 * with its concrete type, so getRoot returns a NestedScrollView rather than a plain View.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.TextViewWithImages;

public final class FragmentInformationMoviePassBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextViewWithImages tvContent3;

  @NonNull
  public final TextView tvContentMoviePass;

  private FragmentInformationMoviePassBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView imgLogo, @NonNull TextViewWithImages tvContent3,
      @NonNull TextView tvContentMoviePass) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.tvContent3 = tvContent3;
    this.tvContentMoviePass = tvContentMoviePass;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInformationMoviePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. The root is attached afterwards by
   * addView when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static FragmentInformationMoviePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_information_movie_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView, because the success path casts it; a root of another type
   * fails with ClassCastException, but only after all three lookups pass.
   */
  @NonNull
  public static FragmentInformationMoviePassBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.tvContent3;
      TextViewWithImages tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tvContentMoviePass;
      TextView tvContentMoviePass = ViewBindings.findChildViewById(rootView, id);
      if (tvContentMoviePass == null) {
        break missingId;
      }

      return new FragmentInformationMoviePassBinding((NestedScrollView) rootView, imgLogo,
          tvContent3, tvContentMoviePass);
    }
    // id still holds the id of the lookup that returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
