/*
 * Binds one suggestion row: a LinearLayout root with a divider, a history icon, a pointer icon and
 * the suggestion text. inflate produces the row from R.layout.list_item_suggestion and passes it
 * to bind, which is also the entry point for an existing row view. bind needs all four children
 * and checks them in declaration order. The first missing one ends the lookup and is reported by
 * name.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;

public final class ListItemSuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view type carrying the divider id is accepted.
   */
  @NonNull
  public final View listItemDividerLine;

  @NonNull
  public final ImageView listItemHistoryIcon;

  @NonNull
  public final ImageView listItemPointerIcon;

  @NonNull
  public final TextView listItemSuggestion;

  private ListItemSuggestionBinding(@NonNull LinearLayout rootView,
      @NonNull View listItemDividerLine, @NonNull ImageView listItemHistoryIcon,
      @NonNull ImageView listItemPointerIcon, @NonNull TextView listItemSuggestion) {
    this.rootView = rootView;
    this.listItemDividerLine = listItemDividerLine;
    this.listItemHistoryIcon = listItemHistoryIcon;
    this.listItemPointerIcon = listItemPointerIcon;
    this.listItemSuggestion = listItemSuggestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row without a parent, so it gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Adding the row to the parent happens
    // solely through the addView below.
    View root = inflater.inflate(R.layout.list_item_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSuggestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each search. After a break it still names the child that was not
      // found, for example R.id.list_item_pointer_icon when only that icon is missing.
      id = R.id.list_item_divider_line;
      View listItemDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (listItemDividerLine == null) {
        break missingId;
      }

      id = R.id.list_item_history_icon;
      ImageView listItemHistoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemHistoryIcon == null) {
        break missingId;
      }

      id = R.id.list_item_pointer_icon;
      ImageView listItemPointerIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemPointerIcon == null) {
        break missingId;
      }

      id = R.id.list_item_suggestion;
      TextView listItemSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (listItemSuggestion == null) {
        break missingId;
      }

      // All four children were found. The root must be a LinearLayout for this cast to succeed.
      return new ListItemSuggestionBinding((LinearLayout) rootView, listItemDividerLine,
          listItemHistoryIcon, listItemPointerIcon, listItemSuggestion);
    }
    // The id is converted to its resource name so the exception identifies which of the four
    // children was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
