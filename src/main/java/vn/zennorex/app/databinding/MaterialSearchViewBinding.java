/*
 * Gives typed access to the material search view layout. Its LinearLayout root holds a text search
 * card, with an input field, an icon, cancel and microphone buttons and a suggestions list, and a
 * voice search card with an image and two prompt texts. inflate builds the tree and passes it to
 * bind. bind checks the required children one by one and either returns a binding holding all of
 * them or throws, naming the first one missing.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;

public final class MaterialSearchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since the layout's root view is itself one of the
   * referenced views.
   */
  @NonNull
  public final LinearLayout msvRootView;

  @NonNull
  public final CardView msvSearchCard;

  @NonNull
  public final ImageButton msvSearchCardInputCancel;

  @NonNull
  public final EditText msvSearchCardInputEditText;

  @NonNull
  public final ImageView msvSearchCardInputIcon;

  @NonNull
  public final ImageButton msvSearchCardInputMicrophone;

  @NonNull
  public final RecyclerView msvSearchCardSuggestionsRecyclerView;

  @NonNull
  public final CardView msvVoiceSearchCard;

  @NonNull
  public final ImageView msvVoiceSearchImageView;

  @NonNull
  public final TextView msvVoiceSearchListeningPrompt;

  @NonNull
  public final TextView msvVoiceSearchListeningRealTimeText;

  /**
   * Private, so instances come only from bind, which fills every field with a non-null view.
   */
  private MaterialSearchViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout msvRootView, @NonNull CardView msvSearchCard,
      @NonNull ImageButton msvSearchCardInputCancel, @NonNull EditText msvSearchCardInputEditText,
      @NonNull ImageView msvSearchCardInputIcon, @NonNull ImageButton msvSearchCardInputMicrophone,
      @NonNull RecyclerView msvSearchCardSuggestionsRecyclerView, @NonNull CardView msvVoiceSearchCard,
      @NonNull ImageView msvVoiceSearchImageView, @NonNull TextView msvVoiceSearchListeningPrompt,
      @NonNull TextView msvVoiceSearchListeningRealTimeText) {
    this.rootView = rootView;
    this.msvRootView = msvRootView;
    this.msvSearchCard = msvSearchCard;
    this.msvSearchCardInputCancel = msvSearchCardInputCancel;
    this.msvSearchCardInputEditText = msvSearchCardInputEditText;
    this.msvSearchCardInputIcon = msvSearchCardInputIcon;
    this.msvSearchCardInputMicrophone = msvSearchCardInputMicrophone;
    this.msvSearchCardSuggestionsRecyclerView = msvSearchCardSuggestionsRecyclerView;
    this.msvVoiceSearchCard = msvVoiceSearchCard;
    this.msvVoiceSearchImageView = msvVoiceSearchImageView;
    this.msvVoiceSearchListeningPrompt = msvVoiceSearchListeningPrompt;
    this.msvVoiceSearchListeningRealTimeText = msvVoiceSearchListeningRealTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout parameters from XML are not applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only provides layout parameters, and attaching is done separately. Passing
    // attachToParent as true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.material_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialSearchViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed for the root. The cast throws a ClassCastException if the given view
      // is not a LinearLayout, before any child is checked.
      LinearLayout msvRootView = (LinearLayout) rootView;

      // Each step sets id before searching, so a break leaves it on the view that failed. If the
      // microphone button is absent, the first four lookups succeed, the exception names
      // msv_search_card_input_microphone, and the later views are never checked.
      id = R.id.msv_search_card;
      // findChildViewById looks among the root's descendants, so the root's own id cannot satisfy
      // these lookups.
      CardView msvSearchCard = ViewBindings.findChildViewById(rootView, id);
      if (msvSearchCard == null) {
        break missingId;
      }

      id = R.id.msv_search_card_input_cancel;
      ImageButton msvSearchCardInputCancel = ViewBindings.findChildViewById(rootView, id);
      if (msvSearchCardInputCancel == null) {
        break missingId;
      }

      id = R.id.msv_search_card_input_edit_text;
      EditText msvSearchCardInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (msvSearchCardInputEditText == null) {
        break missingId;
      }

      id = R.id.msv_search_card_input_icon;
      ImageView msvSearchCardInputIcon = ViewBindings.findChildViewById(rootView, id);
      if (msvSearchCardInputIcon == null) {
        break missingId;
      }

      id = R.id.msv_search_card_input_microphone;
      ImageButton msvSearchCardInputMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (msvSearchCardInputMicrophone == null) {
        break missingId;
      }

      id = R.id.msv_search_card_suggestions_recycler_view;
      RecyclerView msvSearchCardSuggestionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (msvSearchCardSuggestionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.msv_voice_search_card;
      CardView msvVoiceSearchCard = ViewBindings.findChildViewById(rootView, id);
      if (msvVoiceSearchCard == null) {
        break missingId;
      }

      id = R.id.msv_voice_search_image_view;
      ImageView msvVoiceSearchImageView = ViewBindings.findChildViewById(rootView, id);
      if (msvVoiceSearchImageView == null) {
        break missingId;
      }

      id = R.id.msv_voice_search_listening_prompt;
      TextView msvVoiceSearchListeningPrompt = ViewBindings.findChildViewById(rootView, id);
      if (msvVoiceSearchListeningPrompt == null) {
        break missingId;
      }

      id = R.id.msv_voice_search_listening_real_time_text;
      TextView msvVoiceSearchListeningRealTimeText = ViewBindings.findChildViewById(rootView, id);
      if (msvVoiceSearchListeningRealTimeText == null) {
        break missingId;
      }

      // rootView and msvRootView are the same view, passed once for getRoot and once for the named
      // field.
      return new MaterialSearchViewBinding((LinearLayout) rootView, msvRootView, msvSearchCard,
          msvSearchCardInputCancel, msvSearchCardInputEditText, msvSearchCardInputIcon,
          msvSearchCardInputMicrophone, msvSearchCardSuggestionsRecyclerView, msvVoiceSearchCard,
          msvVoiceSearchImageView, msvVoiceSearchListeningPrompt,
          msvVoiceSearchListeningRealTimeText);
    }
    // getResourceName gives the full package:type/entry name of the id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
