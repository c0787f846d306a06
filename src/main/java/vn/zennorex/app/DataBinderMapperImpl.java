/*
 * Resolves data-binding objects for this module's layouts in two steps: a layout resource id is
 * first turned into a small internal id through a sparse table, then the root view's tag string
 * picks the concrete binding class, with a screen-qualified variant class for some layouts.
 * getDataBinder splits the internal ids between two switch helpers in blocks of 50. The reverse
 * lookup from tag string to resource id lives in a lazily loaded nested table, and bindable
 * property ids are turned back into names through a second nested table. The base adapters mapper
 * is reported as the one dependency. All tables are static, filled once in static initializers,
 * and the methods here only read them.
 */
package vn.zennorex.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vn.zennorex.app.databinding.ActivityDeleteAccountBindingImpl;
import vn.zennorex.app.databinding.ActivityHomeBindingImpl;
import vn.zennorex.app.databinding.ActivityHomeBindingLargeMdpiImpl;
import vn.zennorex.app.databinding.ActivityRegisterBiometricBindingImpl;
import vn.zennorex.app.databinding.AudioSubFragmentBindingImpl;
import vn.zennorex.app.databinding.ButtonCircleBindingImpl;
import vn.zennorex.app.databinding.ButtonDownloadBindingImpl;
import vn.zennorex.app.databinding.ButtonHorizontalBindingImpl;
import vn.zennorex.app.databinding.ButtonHorizontalBorderBindingImpl;
import vn.zennorex.app.databinding.ButtonHorizontalLightBindingImpl;
import vn.zennorex.app.databinding.ButtonMylistBindingImpl;
import vn.zennorex.app.databinding.ButtonProgress1BindingImpl;
import vn.zennorex.app.databinding.ButtonProgressBindingImpl;
import vn.zennorex.app.databinding.ClipLayoutBindingImpl;
import vn.zennorex.app.databinding.ClipLayoutSnapBindingImpl;
import vn.zennorex.app.databinding.ConfirmDialogBindingImpl;
import vn.zennorex.app.databinding.ConfirmDialogProgressBindingImpl;
import vn.zennorex.app.databinding.ConfirmDialogProgressNewBindingImpl;
import vn.zennorex.app.databinding.DialogMessageBindingImpl;
import vn.zennorex.app.databinding.DialogSubscriptionBindingImpl;
import vn.zennorex.app.databinding.DialogSubscriptionNewBindingImpl;
import vn.zennorex.app.databinding.DialogSubscriptionNewBindingLargeMdpiImpl;
import vn.zennorex.app.databinding.DialogTvodBindingImpl;
import vn.zennorex.app.databinding.EpisodeBindingImpl;
import vn.zennorex.app.databinding.FragmentChangePasswordBindingImpl;
import vn.zennorex.app.databinding.FragmentChangePasswordBindingLargeMdpiImpl;
import vn.zennorex.app.databinding.FragmentConnectSocialNewBindingImpl;
import vn.zennorex.app.databinding.FragmentDownloadBindingImpl;
import vn.zennorex.app.databinding.FragmentEmailNewBindingImpl;
import vn.zennorex.app.databinding.FragmentNameNewBindingImpl;
import vn.zennorex.app.databinding.FragmentQualityDownloadBindingImpl;
import vn.zennorex.app.databinding.FragmentQualityVideoBindingImpl;
import vn.zennorex.app.databinding.FragmentRelatedBindingImpl;
import vn.zennorex.app.databinding.FragmentSettingAccountNewBindingImpl;
import vn.zennorex.app.databinding.FragmentSettingAppBindingImpl;
import vn.zennorex.app.databinding.FragmentSubtitleDefaultBindingImpl;
import vn.zennorex.app.databinding.GenreFragmentBindingImpl;
import vn.zennorex.app.databinding.GlxAlertDialogBindingImpl;
import vn.zennorex.app.databinding.InfomationUpdateBindingImpl;
import vn.zennorex.app.databinding.ItemBannerHomeBindingImpl;
import vn.zennorex.app.databinding.ItemCollectionWidgetBindingImpl;
import vn.zennorex.app.databinding.ItemSearchFilterBindingImpl;
import vn.zennorex.app.databinding.ItemSubsciptionsBindingImpl;
import vn.zennorex.app.databinding.LibraryPageBindingImpl;
import vn.zennorex.app.databinding.LiteGenreBindingImpl;
import vn.zennorex.app.databinding.LiteMoreBindingImpl;
import vn.zennorex.app.databinding.LiteMylistBindingImpl;
import vn.zennorex.app.databinding.LiteRelatedBindingImpl;
import vn.zennorex.app.databinding.LiteSearchBindingImpl;
import vn.zennorex.app.databinding.LiteSpotlightBindingImpl;
import vn.zennorex.app.databinding.LiteSpotlightBindingLargeMdpiImpl;
import vn.zennorex.app.databinding.LoginSuccessBindingImpl;
import vn.zennorex.app.databinding.ManageDeviceListItemRowBindingImpl;
import vn.zennorex.app.databinding.MoreLayoutBindingImpl;
import vn.zennorex.app.databinding.MoreTypeClipBindingImpl;
import vn.zennorex.app.databinding.NumberKeyboadBindingImpl;
import vn.zennorex.app.databinding.PasswordLayoutBindingImpl;
import vn.zennorex.app.databinding.PasswordLayoutBindingLargeMdpiImpl;
import vn.zennorex.app.databinding.PinLayoutBindingImpl;
import vn.zennorex.app.databinding.PinLayoutBindingLargeMdpiImpl;
import vn.zennorex.app.databinding.PlayerActivityNewBindingImpl;
import vn.zennorex.app.databinding.RowDownloadBindingImpl;
import vn.zennorex.app.databinding.RowEpisodeBindingImpl;
import vn.zennorex.app.databinding.RowEpisodeBindingLargeMdpiImpl;
import vn.zennorex.app.databinding.RowEpisodeHorizontalBindingImpl;
import vn.zennorex.app.databinding.RowEpisodeHorizontalBindingLargeMdpiImpl;
import vn.zennorex.app.databinding.RowGenreBindingImpl;
import vn.zennorex.app.databinding.RowLiteClipBindingImpl;
import vn.zennorex.app.databinding.RowLiteClipSnapBindingImpl;
import vn.zennorex.app.databinding.RowLiteCommingSoonSnapBindingImpl;
import vn.zennorex.app.databinding.RowLiteCommingSoonSnapBindingLargeMdpiImpl;
import vn.zennorex.app.databinding.RowLiteCommingSoonSnapDemoBindingImpl;
import vn.zennorex.app.databinding.RowLitePeopleBindingImpl;
import vn.zennorex.app.databinding.RowLitecollectionBindingImpl;
import vn.zennorex.app.databinding.RowTrailerBindingImpl;
import vn.zennorex.app.databinding.SignDialogBindingImpl;
import vn.zennorex.app.databinding.SignInUpActivityBindingImpl;
import vn.zennorex.app.databinding.SignInUpBindingImpl;
import vn.zennorex.app.databinding.SponsorLayoutBindingImpl;
import vn.zennorex.app.databinding.ActivityMainBindingImpl;
import vn.zennorex.app.databinding.ActivityOnBoardBindingImpl;
import vn.zennorex.app.databinding.FragmentAccountNewBindingImpl;
import vn.zennorex.app.databinding.FragmentChangeAvatarViewerBindingImpl;
import vn.zennorex.app.databinding.FragmentChooseAvatarNewBindingImpl;
import vn.zennorex.app.databinding.FragmentCreateViewerNewBindingImpl;
import vn.zennorex.app.databinding.FragmentDetailBindingImpl;
import vn.zennorex.app.databinding.FragmentEmailBindingImpl;
import vn.zennorex.app.databinding.FragmentInputNumberFacebookBindingImpl;
import vn.zennorex.app.databinding.FragmentInputPasswordBindingImpl;
import vn.zennorex.app.databinding.FragmentInputPasswordsFacebookBindingImpl;
import vn.zennorex.app.databinding.FragmentIntroduceBindingImpl;
import vn.zennorex.app.databinding.FragmentIntroduceBindingLargeImpl;
import vn.zennorex.app.databinding.FragmentNewestBindingImpl;
import vn.zennorex.app.databinding.FragmentPaymentHistoryBindingImpl;
import vn.zennorex.app.databinding.FragmentPromotionNewBindingImpl;
import vn.zennorex.app.databinding.ItemAccountBindingImpl;
import vn.zennorex.app.databinding.ItemChooseAvatarBindingImpl;
import vn.zennorex.app.databinding.ItemPaymentHistoryBindingImpl;
import vn.zennorex.app.databinding.ItemPromotionBindingImpl;
import vn.zennorex.app.databinding.ItemRecdocsBindingImpl;
import vn.zennorex.app.databinding.NewestItemRecyclerViewOriginalBindingImpl;
import vn.zennorex.app.databinding.NewestItemRecyclerViewPortraitBindingImpl;
import vn.zennorex.app.databinding.NewestItemRecyclerViewSpotlightBindingImpl;
import vn.zennorex.app.databinding.NewestItemRecyclerViewWatchingBindingImpl;
import vn.zennorex.app.databinding.NewestListRibbonRecyclerViewBindingImpl;

/**
 * Maps layout resource ids and view tags to the binding classes for this module's layouts. Each
 * layout gets an internal id from 1 to 93. Lookups that miss return null or 0 rather than
 * throwing, so other mappers can be asked instead.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key. That keeps 0
   * free to mean "not a layout of this module", and getDataBinder only goes on when the looked-up
   * value is above 0.
   */
  private static final int LAYOUT_ACTIVITYDELETEACCOUNT = 1;

  /**
   * activity_home is one of the layouts that also has a large-mdpi tag. Both of its tags share
   * this single internal id, and the switch in internalGetViewDataBinding0 then picks the binding
   * class from the tag string alone.
   */
  private static final int LAYOUT_ACTIVITYHOME = 2;

  private static final int LAYOUT_ACTIVITYREGISTERBIOMETRIC = 3;

  private static final int LAYOUT_AUDIOSUBFRAGMENT = 4;

  private static final int LAYOUT_BUTTONCIRCLE = 5;

  private static final int LAYOUT_BUTTONDOWNLOAD = 6;

  private static final int LAYOUT_BUTTONHORIZONTAL = 7;

  private static final int LAYOUT_BUTTONHORIZONTALBORDER = 8;

  private static final int LAYOUT_BUTTONHORIZONTALLIGHT = 9;

  private static final int LAYOUT_BUTTONMYLIST = 10;

  /**
   * button_progress at 11 and button_progress1 at 12 are separate layouts, each with its own
   * resource id, tag and binding class. The trailing digit is part of the layout name, not a
   * screen qualifier, so neither case accepts the other's tag.
   */
  private static final int LAYOUT_BUTTONPROGRESS = 11;

  private static final int LAYOUT_BUTTONPROGRESS1 = 12;

  private static final int LAYOUT_CLIPLAYOUT = 13;

  private static final int LAYOUT_CLIPLAYOUTSNAP = 14;

  private static final int LAYOUT_CONFIRMDIALOG = 15;

  private static final int LAYOUT_CONFIRMDIALOGPROGRESS = 16;

  private static final int LAYOUT_CONFIRMDIALOGPROGRESSNEW = 17;

  private static final int LAYOUT_DIALOGMESSAGE = 18;

  private static final int LAYOUT_DIALOGSUBSCRIPTION = 19;

  /**
   * dialog_subscription_new at 20 is a different layout from dialog_subscription at 19. Only 20
   * has a large-mdpi tag, so only its case tests two strings.
   */
  private static final int LAYOUT_DIALOGSUBSCRIPTIONNEW = 20;

  private static final int LAYOUT_DIALOGTVOD = 21;

  /**
   * episode at 22 and row_episode at 57 are unrelated layouts that land in different helpers: (22
   * - 1) / 50 = 0 sends the first to internalGetViewDataBinding0, and (57 - 1) / 50 = 1 sends the
   * second to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_EPISODE = 22;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 23;

  private static final int LAYOUT_FRAGMENTCONNECTSOCIALNEW = 24;

  private static final int LAYOUT_FRAGMENTDOWNLOAD = 25;

  private static final int LAYOUT_FRAGMENTEMAILNEW = 26;

  private static final int LAYOUT_FRAGMENTNAMENEW = 27;

  private static final int LAYOUT_FRAGMENTQUALITYDOWNLOAD = 28;

  private static final int LAYOUT_FRAGMENTQUALITYVIDEO = 29;

  private static final int LAYOUT_FRAGMENTRELATED = 30;

  private static final int LAYOUT_FRAGMENTSETTINGACCOUNTNEW = 31;

  private static final int LAYOUT_FRAGMENTSETTINGAPP = 32;

  private static final int LAYOUT_FRAGMENTSUBTITLEDEFAULT = 33;

  private static final int LAYOUT_GENREFRAGMENT = 34;

  private static final int LAYOUT_GLXALERTDIALOG = 35;

  private static final int LAYOUT_INFOMATIONUPDATE = 36;

  private static final int LAYOUT_ITEMBANNERHOME = 37;

  private static final int LAYOUT_ITEMCOLLECTIONWIDGET = 38;

  private static final int LAYOUT_ITEMSEARCHFILTER = 39;

  private static final int LAYOUT_ITEMSUBSCIPTIONS = 40;

  private static final int LAYOUT_LIBRARYPAGE = 41;

  private static final int LAYOUT_LITEGENRE = 42;

  private static final int LAYOUT_LITEMORE = 43;

  private static final int LAYOUT_LITEMYLIST = 44;

  private static final int LAYOUT_LITERELATED = 45;

  private static final int LAYOUT_LITESEARCH = 46;

  private static final int LAYOUT_LITESPOTLIGHT = 47;

  private static final int LAYOUT_LOGINSUCCESS = 48;

  private static final int LAYOUT_MANAGEDEVICELISTITEMROW = 49;

  /**
   * 50 is the last id of the first block: (50 - 1) / 50 = 0, so more_layout is served by
   * internalGetViewDataBinding0 and its case must stay in that helper.
   */
  private static final int LAYOUT_MORELAYOUT = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1, so more_type_clip and every later id are served
   * by internalGetViewDataBinding1. Renumbering a layout across the 50/51 border means moving its
   * case to the other helper as well, or getDataBinder would send it to a switch that has no case
   * for it and return null.
   */
  private static final int LAYOUT_MORETYPECLIP = 51;

  private static final int LAYOUT_NUMBERKEYBOAD = 52;

  /**
   * password_layout at 53 and pin_layout at 54 each accept a large-mdpi tag besides the plain one,
   * so both of their cases in the second helper test two strings.
   */
  private static final int LAYOUT_PASSWORDLAYOUT = 53;

  private static final int LAYOUT_PINLAYOUT = 54;

  private static final int LAYOUT_PLAYERACTIVITYNEW = 55;

  private static final int LAYOUT_ROWDOWNLOAD = 56;

  private static final int LAYOUT_ROWEPISODE = 57;

  private static final int LAYOUT_ROWEPISODEHORIZONTAL = 58;

  private static final int LAYOUT_ROWGENRE = 59;

  private static final int LAYOUT_ROWLITECLIP = 60;

  private static final int LAYOUT_ROWLITECLIPSNAP = 61;

  /**
   * Declaration order here is not numeric order, since this value is 65 and sits between 61 and
   * 62. Only the values matter: they must be unique and stay within 1..93, matching the helper
   * ranges used by getDataBinder.
   */
  private static final int LAYOUT_ROWLITECOLLECTION = 65;

  /**
   * With 62, 63 and 64 here and 65 declared just above, the ids still run from 1 to 95 with no gap
   * and no repeat. Two constants with the same value would not compile once both appear as case
   * labels in the same switch, so a repeat inside one helper is caught early.
   */
  private static final int LAYOUT_ROWLITECOMMINGSOONSNAP = 62;

  private static final int LAYOUT_ROWLITECOMMINGSOONSNAPDEMO = 63;

  private static final int LAYOUT_ROWLITEPEOPLE = 64;

  private static final int LAYOUT_ROWTRAILER = 66;

  private static final int LAYOUT_SIGNDIALOG = 67;

  private static final int LAYOUT_SIGNINUP = 68;

  private static final int LAYOUT_SIGNINUPACTIVITY = 69;

  private static final int LAYOUT_SPONSORLAYOUT = 70;

  /**
   * The ids from 71 on continue the same sequence. All of them are above 50, so their cases live
   * in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 71;

  private static final int LAYOUT_ACTIVITYONBOARD = 72;

  private static final int LAYOUT_FRAGMENTACCOUNTNEW = 73;

  private static final int LAYOUT_FRAGMENTCHANGEAVATARVIEWER = 74;

  private static final int LAYOUT_FRAGMENTCHOOSEAVATARNEW = 75;

  private static final int LAYOUT_FRAGMENTCREATEVIEWERNEW = 76;

  private static final int LAYOUT_FRAGMENTDETAIL = 77;

  private static final int LAYOUT_FRAGMENTEMAIL = 78;

  private static final int LAYOUT_FRAGMENTINPUTNUMBERFACEBOOK = 79;

  private static final int LAYOUT_FRAGMENTINPUTPASSWORD = 80;

  private static final int LAYOUT_FRAGMENTNEWEST = 81;

  private static final int LAYOUT_FRAGMENTPAYMENTHISTORY = 82;

  private static final int LAYOUT_FRAGMENTPROMOTIONNEW = 83;

  private static final int LAYOUT_ITEMACCOUNT = 84;

  private static final int LAYOUT_ITEMCHOOSEAVATAR = 85;

  private static final int LAYOUT_ITEMPAYMENTHISTORY = 86;

  private static final int LAYOUT_ITEMPROMOTION = 87;

  private static final int LAYOUT_ITEMRECDOCS = 88;

  private static final int LAYOUT_NEWESTITEMRECYCLERVIEWORIGINAL = 89;

  private static final int LAYOUT_NEWESTITEMRECYCLERVIEWPORTRAIT = 90;

  private static final int LAYOUT_NEWESTITEMRECYCLERVIEWSPOTLIGHT = 91;

  private static final int LAYOUT_NEWESTITEMRECYCLERVIEWWATCHING = 92;

  /**
   * newest_list_ribbon_recycler_view at 93 is a single-tag layout; (93 - 1) / 50 = 1 routes it to
   * the second helper.
   */
  private static final int LAYOUT_NEWESTLISTRIBBONRECYCLERVIEW = 93;

  /**
   * fragment_introduce is the only layout whose second tag uses the plain large qualifier instead
   * of large-mdpi, which is why its variant class ends in BindingLargeImpl and its case tests
   * "layout-large/fragment_introduce_0".
   */
  private static final int LAYOUT_FRAGMENTINTRODUCE = 94;

  /**
   * 95 is the highest internal id, and (95 - 1) / 50 = 1 still maps it to
   * internalGetViewDataBinding1. An id of 101 or more would give methodIndex 2, which has no case
   * in getDataBinder, so that layout would always come back as null.
   */
  private static final int LAYOUT_FRAGMENTINPUTPASSWORDSFACEBOOK = 95;

  /**
   * Capacity 95 equals the number of internal layout ids, one entry per layout resource.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(95);

  static {
    // Keys are R.layout resource ids and values the internal ids. Each of the 95 layouts is put
    // once, so no later put replaces an earlier one. SparseIntArray keeps its keys sorted and
    // looks them up by binary search, so the insertion order below has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delete_account, LAYOUT_ACTIVITYDELETEACCOUNT);
    // activity_home gets one entry even though it has two tags, because both variants share the
    // resource id R.layout.activity_home. The tag decides between the two binding classes later.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_biometric, LAYOUT_ACTIVITYREGISTERBIOMETRIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_sub_fragment, LAYOUT_AUDIOSUBFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_circle, LAYOUT_BUTTONCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_download, LAYOUT_BUTTONDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_horizontal, LAYOUT_BUTTONHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_horizontal_border, LAYOUT_BUTTONHORIZONTALBORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_horizontal_light, LAYOUT_BUTTONHORIZONTALLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_mylist, LAYOUT_BUTTONMYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_progress, LAYOUT_BUTTONPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_progress1, LAYOUT_BUTTONPROGRESS1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clip_layout, LAYOUT_CLIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clip_layout_snap, LAYOUT_CLIPLAYOUTSNAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirm_dialog, LAYOUT_CONFIRMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirm_dialog_progress, LAYOUT_CONFIRMDIALOGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirm_dialog_progress_new, LAYOUT_CONFIRMDIALOGPROGRESSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_message, LAYOUT_DIALOGMESSAGE);
    // dialog_subscription and dialog_subscription_new have different resource ids, so they get
    // separate entries and separate internal ids, 19 and 20.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_subscription, LAYOUT_DIALOGSUBSCRIPTION);
    // One entry covers both the large-mdpi and the plain tag of dialog_subscription_new, for the
    // same reason as activity_home above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_subscription_new, LAYOUT_DIALOGSUBSCRIPTIONNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tvod, LAYOUT_DIALOGTVOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.episode, LAYOUT_EPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connect_social_new, LAYOUT_FRAGMENTCONNECTSOCIALNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download, LAYOUT_FRAGMENTDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_new, LAYOUT_FRAGMENTEMAILNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_name_new, LAYOUT_FRAGMENTNAMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quality_download, LAYOUT_FRAGMENTQUALITYDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quality_video, LAYOUT_FRAGMENTQUALITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_related, LAYOUT_FRAGMENTRELATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_account_new, LAYOUT_FRAGMENTSETTINGACCOUNTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_app, LAYOUT_FRAGMENTSETTINGAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subtitle_default, LAYOUT_FRAGMENTSUBTITLEDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.genre_fragment, LAYOUT_GENREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.glx_alert_dialog, LAYOUT_GLXALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.infomation_update, LAYOUT_INFOMATIONUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_home, LAYOUT_ITEMBANNERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection_widget, LAYOUT_ITEMCOLLECTIONWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_filter, LAYOUT_ITEMSEARCHFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subsciptions, LAYOUT_ITEMSUBSCIPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.library_page, LAYOUT_LIBRARYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lite_genre, LAYOUT_LITEGENRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lite_more, LAYOUT_LITEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lite_mylist, LAYOUT_LITEMYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lite_related, LAYOUT_LITERELATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lite_search, LAYOUT_LITESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lite_spotlight, LAYOUT_LITESPOTLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_success, LAYOUT_LOGINSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manage_device_list_item_row, LAYOUT_MANAGEDEVICELISTITEMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_layout, LAYOUT_MORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_type_clip, LAYOUT_MORETYPECLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.number_keyboad, LAYOUT_NUMBERKEYBOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.password_layout, LAYOUT_PASSWORDLAYOUT);
    // pin_layout, like password_layout just above, needs only this one entry for its two tags.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pin_layout, LAYOUT_PINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_activity_new, LAYOUT_PLAYERACTIVITYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_download, LAYOUT_ROWDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_episode, LAYOUT_ROWEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_episode_horizontal, LAYOUT_ROWEPISODEHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_genre, LAYOUT_ROWGENRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_lite_clip, LAYOUT_ROWLITECLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_lite_clip_snap, LAYOUT_ROWLITECLIPSNAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_lite_comming_soon_snap, LAYOUT_ROWLITECOMMINGSOONSNAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_lite_comming_soon_snap_demo, LAYOUT_ROWLITECOMMINGSOONSNAPDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_lite_people, LAYOUT_ROWLITEPEOPLE);
    // row_litecollection is put between row_lite_people (64) and row_trailer (66), in line with
    // its value 65, although its constant was declared before 62.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_litecollection, LAYOUT_ROWLITECOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_trailer, LAYOUT_ROWTRAILER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_dialog, LAYOUT_SIGNDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_in_up, LAYOUT_SIGNINUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_in_up_activity, LAYOUT_SIGNINUPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sponsor_layout, LAYOUT_SPONSORLAYOUT);
    // From activity_main on, the entries map to internal ids 71 through 95.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_on_board, LAYOUT_ACTIVITYONBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_new, LAYOUT_FRAGMENTACCOUNTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_avatar_viewer, LAYOUT_FRAGMENTCHANGEAVATARVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_avatar_new, LAYOUT_FRAGMENTCHOOSEAVATARNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_viewer_new, LAYOUT_FRAGMENTCREATEVIEWERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail, LAYOUT_FRAGMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email, LAYOUT_FRAGMENTEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_input_number_facebook, LAYOUT_FRAGMENTINPUTNUMBERFACEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_input_password, LAYOUT_FRAGMENTINPUTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_newest, LAYOUT_FRAGMENTNEWEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_history, LAYOUT_FRAGMENTPAYMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promotion_new, LAYOUT_FRAGMENTPROMOTIONNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account, LAYOUT_ITEMACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_avatar, LAYOUT_ITEMCHOOSEAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_history, LAYOUT_ITEMPAYMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promotion, LAYOUT_ITEMPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recdocs, LAYOUT_ITEMRECDOCS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newest_item_recycler_view_original, LAYOUT_NEWESTITEMRECYCLERVIEWORIGINAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newest_item_recycler_view_portrait, LAYOUT_NEWESTITEMRECYCLERVIEWPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newest_item_recycler_view_spotlight, LAYOUT_NEWESTITEMRECYCLERVIEWSPOTLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newest_item_recycler_view_watching, LAYOUT_NEWESTITEMRECYCLERVIEWWATCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newest_list_ribbon_recycler_view, LAYOUT_NEWESTLISTRIBBONRECYCLERVIEW);
    // fragment_introduce maps to 94. Its plain and large tags both resolve to this one resource
    // id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_introduce, LAYOUT_FRAGMENTINTRODUCE);
    // With this put the table holds all 95 layouts, which is exactly the capacity it was created
    // with.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_input_passwords_facebook, LAYOUT_FRAGMENTINPUTPASSWORDSFACEBOOK);
  }

  /**
   * Builds the binding for internal ids 1 to 50, which getDataBinder sends here because (id - 1) /
   * 50 is 0 for them. Each case compares the tag with the exact tag strings its layout may carry
   * and constructs the matching binding class from the component and the root view. A tag that
   * matches none of them throws IllegalArgumentException naming the layout and the tag received,
   * so a view tagged for a different layout fails instead of getting the wrong binding.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // There is no default branch. An id not listed here skips every case and reaches the return
    // null at the end.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYDELETEACCOUNT: {
        // The string literal is the receiver of equals, so a tag that is not a String, for example
        // an Integer, simply does not match and falls through to the throw below instead of
        // causing a cast error. A null tag never gets this far, because getDataBinder rejects it
        // first.
        if ("layout/activity_delete_account_0".equals(tag)) {
          return new ActivityDeleteAccountBindingImpl(component, view);
        }
        // Reached when the resource id belongs to this layout but the tag is some other non-null
        // value. The message appends the tag through string concatenation, which uses its
        // toString, so the wrong value shows up in the exception text.
        throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOME: {
        // Checked before the plain tag, but both checks are exact comparisons and no tag can match
        // both, so their order does not change the result. Example: a view tagged
        // "layout-large-mdpi/activity_home_0" gets ActivityHomeBindingLargeMdpiImpl, and one
        // tagged "layout/activity_home_0" gets ActivityHomeBindingImpl, although both arrive with
        // internal id 2.
        if ("layout-large-mdpi/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingLargeMdpiImpl(component, view);
        }
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        // Also reached for a tag with any other qualifier, such as "layout-large/activity_home_0".
        // Only the two strings above are accepted for this layout.
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTERBIOMETRIC: {
        if ("layout/activity_register_biometric_0".equals(tag)) {
          return new ActivityRegisterBiometricBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_biometric is invalid. Received: " + tag);
      }
      // audio_sub_fragment has internal id 4, so getDataBinder computes (4 - 1) / 50 = 0 and calls
      // this helper.
      case  LAYOUT_AUDIOSUBFRAGMENT: {
        if ("layout/audio_sub_fragment_0".equals(tag)) {
          return new AudioSubFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for audio_sub_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUTTONCIRCLE: {
        if ("layout/button_circle_0".equals(tag)) {
          return new ButtonCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for button_circle is invalid. Received: " + tag);
      }
      case  LAYOUT_BUTTONDOWNLOAD: {
        if ("layout/button_download_0".equals(tag)) {
          return new ButtonDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for button_download is invalid. Received: " + tag);
      }
      case  LAYOUT_BUTTONHORIZONTAL: {
        if ("layout/button_horizontal_0".equals(tag)) {
          return new ButtonHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for button_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_BUTTONHORIZONTALBORDER: {
        if ("layout/button_horizontal_border_0".equals(tag)) {
          return new ButtonHorizontalBorderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for button_horizontal_border is invalid. Received: " + tag);
      }
      case  LAYOUT_BUTTONHORIZONTALLIGHT: {
        if ("layout/button_horizontal_light_0".equals(tag)) {
          return new ButtonHorizontalLightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for button_horizontal_light is invalid. Received: " + tag);
      }
      case  LAYOUT_BUTTONMYLIST: {
        if ("layout/button_mylist_0".equals(tag)) {
          return new ButtonMylistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for button_mylist is invalid. Received: " + tag);
      }
      case  LAYOUT_BUTTONPROGRESS: {
        if ("layout/button_progress_0".equals(tag)) {
          return new ButtonProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for button_progress is invalid. Received: " + tag);
      }
      // The switch already chose case 12 from the resource id, and the tag must match exactly. A
      // view carrying "layout/button_progress_0" therefore throws here rather than being given the
      // case-11 class.
      case  LAYOUT_BUTTONPROGRESS1: {
        if ("layout/button_progress1_0".equals(tag)) {
          return new ButtonProgress1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for button_progress1 is invalid. Received: " + tag);
      }
      // The comparison is whole-string, so "layout/clip_layout_snap_0" does not match here even
      // though it begins with this layout's name. That tag belongs to case 14, which a view only
      // reaches through the clip_layout_snap resource id.
      case  LAYOUT_CLIPLAYOUT: {
        if ("layout/clip_layout_0".equals(tag)) {
          return new ClipLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for clip_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CLIPLAYOUTSNAP: {
        if ("layout/clip_layout_snap_0".equals(tag)) {
          return new ClipLayoutSnapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for clip_layout_snap is invalid. Received: " + tag);
      }
      case  LAYOUT_CONFIRMDIALOG: {
        if ("layout/confirm_dialog_0".equals(tag)) {
          return new ConfirmDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for confirm_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CONFIRMDIALOGPROGRESS: {
        if ("layout/confirm_dialog_progress_0".equals(tag)) {
          return new ConfirmDialogProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for confirm_dialog_progress is invalid. Received: " + tag);
      }
      // confirm_dialog_progress_new at 17 and confirm_dialog_progress at 16 have separate cases.
      // Exact matching means neither accepts the other's tag, even though one name contains the
      // other.
      case  LAYOUT_CONFIRMDIALOGPROGRESSNEW: {
        if ("layout/confirm_dialog_progress_new_0".equals(tag)) {
          return new ConfirmDialogProgressNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for confirm_dialog_progress_new is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMESSAGE: {
        if ("layout/dialog_message_0".equals(tag)) {
          return new DialogMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_message is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSUBSCRIPTION: {
        if ("layout/dialog_subscription_0".equals(tag)) {
          return new DialogSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_subscription is invalid. Received: " + tag);
      }
      // The second of the large-mdpi layouts in this helper. Both accepted tags differ only in
      // their folder prefix, and each leads to its own binding class.
      case  LAYOUT_DIALOGSUBSCRIPTIONNEW: {
        if ("layout-large-mdpi/dialog_subscription_new_0".equals(tag)) {
          return new DialogSubscriptionNewBindingLargeMdpiImpl(component, view);
        }
        if ("layout/dialog_subscription_new_0".equals(tag)) {
          return new DialogSubscriptionNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_subscription_new is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTVOD: {
        if ("layout/dialog_tvod_0".equals(tag)) {
          return new DialogTvodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tvod is invalid. Received: " + tag);
      }
      // The single-word layout name still gets the same "layout/…_0" tag shape as every other
      // layout, and it is not confused with row_episode, which is matched in the second helper.
      case  LAYOUT_EPISODE: {
        if ("layout/episode_0".equals(tag)) {
          return new EpisodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for episode is invalid. Received: " + tag);
      }
      // fragment_change_password accepts a large-mdpi tag and the plain one. Any other tag,
      // including one for fragment_change_password under another qualifier, ends in the throw
      // below.
      case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
        if ("layout-large-mdpi/fragment_change_password_0".equals(tag)) {
          return new FragmentChangePasswordBindingLargeMdpiImpl(component, view);
        }
        if ("layout/fragment_change_password_0".equals(tag)) {
          return new FragmentChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONNECTSOCIALNEW: {
        if ("layout/fragment_connect_social_new_0".equals(tag)) {
          return new FragmentConnectSocialNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_connect_social_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOWNLOAD: {
        if ("layout/fragment_download_0".equals(tag)) {
          return new FragmentDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_download is invalid. Received: " + tag);
      }
      // fragment_email_new (26) is handled in this helper while fragment_email (78) is handled in
      // the second. Their tags differ, so a view of one layout never matches the case of the
      // other.
      case  LAYOUT_FRAGMENTEMAILNEW: {
        if ("layout/fragment_email_new_0".equals(tag)) {
          return new FragmentEmailNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNAMENEW: {
        if ("layout/fragment_name_new_0".equals(tag)) {
          return new FragmentNameNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_name_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUALITYDOWNLOAD: {
        if ("layout/fragment_quality_download_0".equals(tag)) {
          return new FragmentQualityDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quality_download is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUALITYVIDEO: {
        if ("layout/fragment_quality_video_0".equals(tag)) {
          return new FragmentQualityVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quality_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRELATED: {
        if ("layout/fragment_related_0".equals(tag)) {
          return new FragmentRelatedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_related is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGACCOUNTNEW: {
        if ("layout/fragment_setting_account_new_0".equals(tag)) {
          return new FragmentSettingAccountNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_account_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGAPP: {
        if ("layout/fragment_setting_app_0".equals(tag)) {
          return new FragmentSettingAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_app is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBTITLEDEFAULT: {
        if ("layout/fragment_subtitle_default_0".equals(tag)) {
          return new FragmentSubtitleDefaultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subtitle_default is invalid. Received: " + tag);
      }
      case  LAYOUT_GENREFRAGMENT: {
        if ("layout/genre_fragment_0".equals(tag)) {
          return new GenreFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for genre_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_GLXALERTDIALOG: {
        if ("layout/glx_alert_dialog_0".equals(tag)) {
          return new GlxAlertDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for glx_alert_dialog is invalid. Received: " + tag);
      }
      // The tag literal repeats the layout resource name exactly as it is spelled. equals is exact
      // down to each character, so changing the spelling in one place but not the other makes
      // every view of this layout throw.
      case  LAYOUT_INFOMATIONUPDATE: {
        if ("layout/infomation_update_0".equals(tag)) {
          return new InfomationUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for infomation_update is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBANNERHOME: {
        if ("layout/item_banner_home_0".equals(tag)) {
          return new ItemBannerHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOLLECTIONWIDGET: {
        if ("layout/item_collection_widget_0".equals(tag)) {
          return new ItemCollectionWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_collection_widget is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHFILTER: {
        if ("layout/item_search_filter_0".equals(tag)) {
          return new ItemSearchFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBSCIPTIONS: {
        if ("layout/item_subsciptions_0".equals(tag)) {
          return new ItemSubsciptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subsciptions is invalid. Received: " + tag);
      }
      case  LAYOUT_LIBRARYPAGE: {
        if ("layout/library_page_0".equals(tag)) {
          return new LibraryPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for library_page is invalid. Received: " + tag);
      }
      case  LAYOUT_LITEGENRE: {
        if ("layout/lite_genre_0".equals(tag)) {
          return new LiteGenreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lite_genre is invalid. Received: " + tag);
      }
      case  LAYOUT_LITEMORE: {
        if ("layout/lite_more_0".equals(tag)) {
          return new LiteMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lite_more is invalid. Received: " + tag);
      }
      case  LAYOUT_LITEMYLIST: {
        if ("layout/lite_mylist_0".equals(tag)) {
          return new LiteMylistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lite_mylist is invalid. Received: " + tag);
      }
      case  LAYOUT_LITERELATED: {
        if ("layout/lite_related_0".equals(tag)) {
          return new LiteRelatedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lite_related is invalid. Received: " + tag);
      }
      case  LAYOUT_LITESEARCH: {
        if ("layout/lite_search_0".equals(tag)) {
          return new LiteSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lite_search is invalid. Received: " + tag);
      }
      // lite_spotlight at 47 is the last layout in this helper with two accepted tags. The
      // large-mdpi tag builds LiteSpotlightBindingLargeMdpiImpl and the plain tag builds
      // LiteSpotlightBindingImpl.
      case  LAYOUT_LITESPOTLIGHT: {
        if ("layout-large-mdpi/lite_spotlight_0".equals(tag)) {
          return new LiteSpotlightBindingLargeMdpiImpl(component, view);
        }
        if ("layout/lite_spotlight_0".equals(tag)) {
          return new LiteSpotlightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lite_spotlight is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINSUCCESS: {
        if ("layout/login_success_0".equals(tag)) {
          return new LoginSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_success is invalid. Received: " + tag);
      }
      case  LAYOUT_MANAGEDEVICELISTITEMROW: {
        if ("layout/manage_device_list_item_row_0".equals(tag)) {
          return new ManageDeviceListItemRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for manage_device_list_item_row is invalid. Received: " + tag);
      }
      // more_layout is id 50, the upper end of this helper's block: (50 - 1) / 50 = 0.
      case  LAYOUT_MORELAYOUT: {
        if ("layout/more_layout_0".equals(tag)) {
          return new MoreLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for more_layout is invalid. Received: " + tag);
      }
    }
    // Only reached for an internal id outside 1 to 50, which getDataBinder does not send here. Tag
    // mismatches for known ids never get here, because every case either returns or throws.
    return null;
  }

  /**
   * Handles internal ids 51..95. The cases must stay in step with the constants above.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Cases follow declaration order, which puts 65 before 62. A switch matches by value, so that
    // order has no effect on which branch runs.
    switch(localizedLayoutId) {
      // more_type_clip is id 51, the first of this block: (51 - 1) / 50 = 1.
      case  LAYOUT_MORETYPECLIP: {
        if ("layout/more_type_clip_0".equals(tag)) {
          return new MoreTypeClipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for more_type_clip is invalid. Received: " + tag);
      }
      case  LAYOUT_NUMBERKEYBOAD: {
        if ("layout/number_keyboad_0".equals(tag)) {
          return new NumberKeyboadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for number_keyboad is invalid. Received: " + tag);
      }
      // password_layout accepts both a large-mdpi and a plain tag, each mapped to its own binding
      // class. Any other tag throws.
      case  LAYOUT_PASSWORDLAYOUT: {
        if ("layout-large-mdpi/password_layout_0".equals(tag)) {
          return new PasswordLayoutBindingLargeMdpiImpl(component, view);
        }
        if ("layout/password_layout_0".equals(tag)) {
          return new PasswordLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for password_layout is invalid. Received: " + tag);
      }
      // pin_layout follows the same two-tag pattern as password_layout just above.
      case  LAYOUT_PINLAYOUT: {
        if ("layout-large-mdpi/pin_layout_0".equals(tag)) {
          return new PinLayoutBindingLargeMdpiImpl(component, view);
        }
        if ("layout/pin_layout_0".equals(tag)) {
          return new PinLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pin_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYERACTIVITYNEW: {
        if ("layout/player_activity_new_0".equals(tag)) {
          return new PlayerActivityNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for player_activity_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDOWNLOAD: {
        if ("layout/row_download_0".equals(tag)) {
          return new RowDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_download is invalid. Received: " + tag);
      }
      // row_episode's two tags are "layout-large-mdpi/row_episode_0" and "layout/row_episode_0".
      // The layout named episode (case 22) is a different resource and never reaches this case.
      case  LAYOUT_ROWEPISODE: {
        if ("layout-large-mdpi/row_episode_0".equals(tag)) {
          return new RowEpisodeBindingLargeMdpiImpl(component, view);
        }
        if ("layout/row_episode_0".equals(tag)) {
          return new RowEpisodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_episode is invalid. Received: " + tag);
      }
      // The name extends row_episode, but exact comparison keeps the two apart: a view with the
      // tag "layout/row_episode_0" would throw here. Each of the two layouts has its own
      // large-mdpi class.
      case  LAYOUT_ROWEPISODEHORIZONTAL: {
        if ("layout-large-mdpi/row_episode_horizontal_0".equals(tag)) {
          return new RowEpisodeHorizontalBindingLargeMdpiImpl(component, view);
        }
        if ("layout/row_episode_horizontal_0".equals(tag)) {
          return new RowEpisodeHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_episode_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWGENRE: {
        if ("layout/row_genre_0".equals(tag)) {
          return new RowGenreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_genre is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLITECLIP: {
        if ("layout/row_lite_clip_0".equals(tag)) {
          return new RowLiteClipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_lite_clip is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLITECLIPSNAP: {
        if ("layout/row_lite_clip_snap_0".equals(tag)) {
          return new RowLiteClipSnapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_lite_clip_snap is invalid. Received: " + tag);
      }
      // Of the row_lite_ layouts, only row_lite_comming_soon_snap accepts a large-mdpi tag.
      case  LAYOUT_ROWLITECOMMINGSOONSNAP: {
        if ("layout-large-mdpi/row_lite_comming_soon_snap_0".equals(tag)) {
          return new RowLiteCommingSoonSnapBindingLargeMdpiImpl(component, view);
        }
        if ("layout/row_lite_comming_soon_snap_0".equals(tag)) {
          return new RowLiteCommingSoonSnapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_lite_comming_soon_snap is invalid. Received: " + tag);
      }
      // The _demo layout has a single plain tag. A large-mdpi tag for it is not accepted and ends
      // in the throw below.
      case  LAYOUT_ROWLITECOMMINGSOONSNAPDEMO: {
        if ("layout/row_lite_comming_soon_snap_demo_0".equals(tag)) {
          return new RowLiteCommingSoonSnapDemoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_lite_comming_soon_snap_demo is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLITEPEOPLE: {
        if ("layout/row_lite_people_0".equals(tag)) {
          return new RowLitePeopleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_lite_people is invalid. Received: " + tag);
      }
      // internal id 65 sits here between 61 and 62 in the source, yet (65 - 1) / 50 = 1 still
      // selects this helper, so the placement is only cosmetic.
      case  LAYOUT_ROWLITECOLLECTION: {
        if ("layout/row_litecollection_0".equals(tag)) {
          return new RowLitecollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_litecollection is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWTRAILER: {
        if ("layout/row_trailer_0".equals(tag)) {
          return new RowTrailerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_trailer is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNDIALOG: {
        if ("layout/sign_dialog_0".equals(tag)) {
          return new SignDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_dialog is invalid. Received: " + tag);
      }
      // sign_in_up (68) and sign_in_up_activity (69) are distinct layouts. The shorter tag is not
      // a match for the longer one or the reverse.
      case  LAYOUT_SIGNINUP: {
        if ("layout/sign_in_up_0".equals(tag)) {
          return new SignInUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_in_up is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNINUPACTIVITY: {
        if ("layout/sign_in_up_activity_0".equals(tag)) {
          return new SignInUpActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_in_up_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SPONSORLAYOUT: {
        if ("layout/sponsor_layout_0".equals(tag)) {
          return new SponsorLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sponsor_layout is invalid. Received: " + tag);
      }
      // activity_main at 71 continues the block with single-tag layouts; its tag must be exactly
      // "layout/activity_main_0".
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONBOARD: {
        if ("layout/activity_on_board_0".equals(tag)) {
          return new ActivityOnBoardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_on_board is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNTNEW: {
        if ("layout/fragment_account_new_0".equals(tag)) {
          return new FragmentAccountNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEAVATARVIEWER: {
        if ("layout/fragment_change_avatar_viewer_0".equals(tag)) {
          return new FragmentChangeAvatarViewerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_avatar_viewer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHOOSEAVATARNEW: {
        if ("layout/fragment_choose_avatar_new_0".equals(tag)) {
          return new FragmentChooseAvatarNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_avatar_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEVIEWERNEW: {
        if ("layout/fragment_create_viewer_new_0".equals(tag)) {
          return new FragmentCreateViewerNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_viewer_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAIL: {
        if ("layout/fragment_detail_0".equals(tag)) {
          return new FragmentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMAIL: {
        if ("layout/fragment_email_0".equals(tag)) {
          return new FragmentEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINPUTNUMBERFACEBOOK: {
        if ("layout/fragment_input_number_facebook_0".equals(tag)) {
          return new FragmentInputNumberFacebookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_input_number_facebook is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINPUTPASSWORD: {
        if ("layout/fragment_input_password_0".equals(tag)) {
          return new FragmentInputPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_input_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWEST: {
        if ("layout/fragment_newest_0".equals(tag)) {
          return new FragmentNewestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_newest is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTHISTORY: {
        if ("layout/fragment_payment_history_0".equals(tag)) {
          return new FragmentPaymentHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMOTIONNEW: {
        if ("layout/fragment_promotion_new_0".equals(tag)) {
          return new FragmentPromotionNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promotion_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACCOUNT: {
        if ("layout/item_account_0".equals(tag)) {
          return new ItemAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOOSEAVATAR: {
        if ("layout/item_choose_avatar_0".equals(tag)) {
          return new ItemChooseAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_avatar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTHISTORY: {
        if ("layout/item_payment_history_0".equals(tag)) {
          return new ItemPaymentHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROMOTION: {
        if ("layout/item_promotion_0".equals(tag)) {
          return new ItemPromotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_promotion is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECDOCS: {
        if ("layout/item_recdocs_0".equals(tag)) {
          return new ItemRecdocsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recdocs is invalid. Received: " + tag);
      }
      // The four newest_item_recycler_view layouts, 89 to 92, each have their own resource id and
      // a single tag, so each view matches exactly one of these cases.
      case  LAYOUT_NEWESTITEMRECYCLERVIEWORIGINAL: {
        if ("layout/newest_item_recycler_view_original_0".equals(tag)) {
          return new NewestItemRecyclerViewOriginalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for newest_item_recycler_view_original is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWESTITEMRECYCLERVIEWPORTRAIT: {
        if ("layout/newest_item_recycler_view_portrait_0".equals(tag)) {
          return new NewestItemRecyclerViewPortraitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for newest_item_recycler_view_portrait is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWESTITEMRECYCLERVIEWSPOTLIGHT: {
        if ("layout/newest_item_recycler_view_spotlight_0".equals(tag)) {
          return new NewestItemRecyclerViewSpotlightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for newest_item_recycler_view_spotlight is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWESTITEMRECYCLERVIEWWATCHING: {
        if ("layout/newest_item_recycler_view_watching_0".equals(tag)) {
          return new NewestItemRecyclerViewWatchingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for newest_item_recycler_view_watching is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWESTLISTRIBBONRECYCLERVIEW: {
        if ("layout/newest_list_ribbon_recycler_view_0".equals(tag)) {
          return new NewestListRibbonRecyclerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for newest_list_ribbon_recycler_view is invalid. Received: " + tag);
      }
      // Uses the large qualifier, unlike the large-mdpi variants elsewhere. A
      // "layout-large-mdpi/fragment_introduce_0" tag is not accepted and throws.
      case  LAYOUT_FRAGMENTINTRODUCE: {
        if ("layout-large/fragment_introduce_0".equals(tag)) {
          return new FragmentIntroduceBindingLargeImpl(component, view);
        }
        if ("layout/fragment_introduce_0".equals(tag)) {
          return new FragmentIntroduceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_introduce is invalid. Received: " + tag);
      }
      // The last case, internal id 95: (95 - 1) / 50 = 1 keeps it in this helper.
      case  LAYOUT_FRAGMENTINPUTPASSWORDSFACEBOOK: {
        if ("layout/fragment_input_passwords_facebook_0".equals(tag)) {
          return new FragmentInputPasswordsFacebookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_input_passwords_facebook is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 51..95. getDataBinder sends only ids in that range here, so
    // this is a fallback.
    return null;
  }

  /**
   * Builds the binding for a layout inflated with a single root view. The resource id is first
   * turned into an internal id, then the root's tag is required, and finally the helper for the
   * id's block constructs the class matching the tag. Unknown layouts give null, while a known
   * layout with a missing or unexpected tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not in the table, such as a layout without data binding, gives 0, and
    // the method then skips to the return null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so views of unknown layouts are never required
      // to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag is treated as an error, unlike an unknown layout,
        // which quietly yields null.
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles a block of 50 internal layout ids.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked cases: id 4 gives 3 / 50 = 0, so helper 0; id 50 gives 49 / 50 = 0, so helper 0; id
      // 51 gives 50 / 50 = 1, so helper 1; id 95 gives 94 / 50 = 1, so helper 1. Integer division
      // truncates, so each block covers exactly 50 ids.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layout ids and for any methodIndex other than 0 or 1.
    return null;
  }

  /**
   * Variant for a layout inflated into an array of root views. The switch below has no cases, so
   * after the checks every call ends in null, even for known layout ids.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, and this also keeps the views[0]
    // access below from failing.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id lookup as the single-view method; 0 means the layout is not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Even with no case to dispatch to, a known layout with an untagged first view still
        // throws here rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Empty switch: every known id falls through to the null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag to the R.layout resource id. Both tags of a two-variant layout
   * give the same id; for example, "layout-large-mdpi/pin_layout_0" and "layout/pin_layout_0" both
   * return R.layout.pin_layout. Feeding that id to getDataBinder together with a view carrying the
   * same tag then selects the right variant class.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would also return null for a null key here, since none was stored, so the early
    // return only saves the lookup; in both cases a null tag gives 0.
    if (tag == null) {
      return 0;
    }
    // The first call loads InnerLayoutIdLookup, and its static block fills the map at that point.
    // A tag that is not a key, including any string with an unknown qualifier, yields null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so a missing key returns 0 instead of throwing a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a bindable property id back to its name using InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than the two stored ones, and that null is
    // passed straight back to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below. Each call builds a new list holding a new
    // mapper instance.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because its simple name is the same as this class's own name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names of the bindable property ids, indexed by id. As a nested class it is loaded, and its
   * table filled, only when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 holds exactly the two entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Ids 0 and 1 are the only keys, so convertBrIdToString returns "_all" for 0, "model" for 1,
      // and null for anything else.
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
    }
  }

  /**
   * Kept in its own nested class so the tag map is built on the first getLayoutId call rather than
   * when DataBinderMapperImpl itself is loaded.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 105 entries are 95 plain tags, fragment_introduce's large tag and 9 large-mdpi tags:
     * activity_home, dialog_subscription_new,
     * fragment_change_password, lite_spotlight, password_layout, pin_layout, row_episode,
     * row_episode_horizontal and row_lite_comming_soon_snap. Adding a tag here also needs a
     * matching branch in the switch helpers.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(105);

    static {
      // Keys are the full tag strings including their qualifier folder, and values are R.layout
      // ids. Unlike INTERNAL_LAYOUT_ID_LOOKUP, several keys can share one value here.
      sKeys.put("layout/activity_delete_account_0", vn.zennorex.app.R.layout.activity_delete_account);
      // The large-mdpi and plain tags of activity_home are two keys with the same value,
      // R.layout.activity_home.
      sKeys.put("layout-large-mdpi/activity_home_0", vn.zennorex.app.R.layout.activity_home);
      sKeys.put("layout/activity_home_0", vn.zennorex.app.R.layout.activity_home);
      sKeys.put("layout/activity_register_biometric_0", vn.zennorex.app.R.layout.activity_register_biometric);
      sKeys.put("layout/audio_sub_fragment_0", vn.zennorex.app.R.layout.audio_sub_fragment);
      sKeys.put("layout/button_circle_0", vn.zennorex.app.R.layout.button_circle);
      sKeys.put("layout/button_download_0", vn.zennorex.app.R.layout.button_download);
      sKeys.put("layout/button_horizontal_0", vn.zennorex.app.R.layout.button_horizontal);
      sKeys.put("layout/button_horizontal_border_0", vn.zennorex.app.R.layout.button_horizontal_border);
      sKeys.put("layout/button_horizontal_light_0", vn.zennorex.app.R.layout.button_horizontal_light);
      sKeys.put("layout/button_mylist_0", vn.zennorex.app.R.layout.button_mylist);
      sKeys.put("layout/button_progress_0", vn.zennorex.app.R.layout.button_progress);
      sKeys.put("layout/button_progress1_0", vn.zennorex.app.R.layout.button_progress1);
      sKeys.put("layout/clip_layout_0", vn.zennorex.app.R.layout.clip_layout);
      sKeys.put("layout/clip_layout_snap_0", vn.zennorex.app.R.layout.clip_layout_snap);
      sKeys.put("layout/confirm_dialog_0", vn.zennorex.app.R.layout.confirm_dialog);
      sKeys.put("layout/confirm_dialog_progress_0", vn.zennorex.app.R.layout.confirm_dialog_progress);
      sKeys.put("layout/confirm_dialog_progress_new_0", vn.zennorex.app.R.layout.confirm_dialog_progress_new);
      sKeys.put("layout/dialog_message_0", vn.zennorex.app.R.layout.dialog_message);
      sKeys.put("layout/dialog_subscription_0", vn.zennorex.app.R.layout.dialog_subscription);
      // dialog_subscription_new has two keys like activity_home, while dialog_subscription just
      // above has only its plain tag.
      sKeys.put("layout-large-mdpi/dialog_subscription_new_0", vn.zennorex.app.R.layout.dialog_subscription_new);
      sKeys.put("layout/dialog_subscription_new_0", vn.zennorex.app.R.layout.dialog_subscription_new);
      sKeys.put("layout/dialog_tvod_0", vn.zennorex.app.R.layout.dialog_tvod);
      sKeys.put("layout/episode_0", vn.zennorex.app.R.layout.episode);
      sKeys.put("layout-large-mdpi/fragment_change_password_0", vn.zennorex.app.R.layout.fragment_change_password);
      sKeys.put("layout/fragment_change_password_0", vn.zennorex.app.R.layout.fragment_change_password);
      sKeys.put("layout/fragment_connect_social_new_0", vn.zennorex.app.R.layout.fragment_connect_social_new);
      sKeys.put("layout/fragment_download_0", vn.zennorex.app.R.layout.fragment_download);
      sKeys.put("layout/fragment_email_new_0", vn.zennorex.app.R.layout.fragment_email_new);
      sKeys.put("layout/fragment_name_new_0", vn.zennorex.app.R.layout.fragment_name_new);
      sKeys.put("layout/fragment_quality_download_0", vn.zennorex.app.R.layout.fragment_quality_download);
      sKeys.put("layout/fragment_quality_video_0", vn.zennorex.app.R.layout.fragment_quality_video);
      sKeys.put("layout/fragment_related_0", vn.zennorex.app.R.layout.fragment_related);
      sKeys.put("layout/fragment_setting_account_new_0", vn.zennorex.app.R.layout.fragment_setting_account_new);
      sKeys.put("layout/fragment_setting_app_0", vn.zennorex.app.R.layout.fragment_setting_app);
      sKeys.put("layout/fragment_subtitle_default_0", vn.zennorex.app.R.layout.fragment_subtitle_default);
      sKeys.put("layout/genre_fragment_0", vn.zennorex.app.R.layout.genre_fragment);
      sKeys.put("layout/glx_alert_dialog_0", vn.zennorex.app.R.layout.glx_alert_dialog);
      sKeys.put("layout/infomation_update_0", vn.zennorex.app.R.layout.infomation_update);
      sKeys.put("layout/item_banner_home_0", vn.zennorex.app.R.layout.item_banner_home);
      sKeys.put("layout/item_collection_widget_0", vn.zennorex.app.R.layout.item_collection_widget);
      sKeys.put("layout/item_search_filter_0", vn.zennorex.app.R.layout.item_search_filter);
      sKeys.put("layout/item_subsciptions_0", vn.zennorex.app.R.layout.item_subsciptions);
      sKeys.put("layout/library_page_0", vn.zennorex.app.R.layout.library_page);
      sKeys.put("layout/lite_genre_0", vn.zennorex.app.R.layout.lite_genre);
      sKeys.put("layout/lite_more_0", vn.zennorex.app.R.layout.lite_more);
      sKeys.put("layout/lite_mylist_0", vn.zennorex.app.R.layout.lite_mylist);
      sKeys.put("layout/lite_related_0", vn.zennorex.app.R.layout.lite_related);
      sKeys.put("layout/lite_search_0", vn.zennorex.app.R.layout.lite_search);
      // lite_spotlight's two tags both resolve to R.layout.lite_spotlight.
      sKeys.put("layout-large-mdpi/lite_spotlight_0", vn.zennorex.app.R.layout.lite_spotlight);
      sKeys.put("layout/lite_spotlight_0", vn.zennorex.app.R.layout.lite_spotlight);
      sKeys.put("layout/login_success_0", vn.zennorex.app.R.layout.login_success);
      sKeys.put("layout/manage_device_list_item_row_0", vn.zennorex.app.R.layout.manage_device_list_item_row);
      sKeys.put("layout/more_layout_0", vn.zennorex.app.R.layout.more_layout);
      sKeys.put("layout/more_type_clip_0", vn.zennorex.app.R.layout.more_type_clip);
      sKeys.put("layout/number_keyboad_0", vn.zennorex.app.R.layout.number_keyboad);
      sKeys.put("layout-large-mdpi/password_layout_0", vn.zennorex.app.R.layout.password_layout);
      sKeys.put("layout/password_layout_0", vn.zennorex.app.R.layout.password_layout);
      sKeys.put("layout-large-mdpi/pin_layout_0", vn.zennorex.app.R.layout.pin_layout);
      sKeys.put("layout/pin_layout_0", vn.zennorex.app.R.layout.pin_layout);
      sKeys.put("layout/player_activity_new_0", vn.zennorex.app.R.layout.player_activity_new);
      sKeys.put("layout/row_download_0", vn.zennorex.app.R.layout.row_download);
      // row_episode and row_episode_horizontal each contribute a large-mdpi key and a plain key,
      // four keys for two resource ids.
      sKeys.put("layout-large-mdpi/row_episode_0", vn.zennorex.app.R.layout.row_episode);
      sKeys.put("layout/row_episode_0", vn.zennorex.app.R.layout.row_episode);
      sKeys.put("layout-large-mdpi/row_episode_horizontal_0", vn.zennorex.app.R.layout.row_episode_horizontal);
      sKeys.put("layout/row_episode_horizontal_0", vn.zennorex.app.R.layout.row_episode_horizontal);
      sKeys.put("layout/row_genre_0", vn.zennorex.app.R.layout.row_genre);
      sKeys.put("layout/row_lite_clip_0", vn.zennorex.app.R.layout.row_lite_clip);
      sKeys.put("layout/row_lite_clip_snap_0", vn.zennorex.app.R.layout.row_lite_clip_snap);
      sKeys.put("layout-large-mdpi/row_lite_comming_soon_snap_0", vn.zennorex.app.R.layout.row_lite_comming_soon_snap);
      sKeys.put("layout/row_lite_comming_soon_snap_0", vn.zennorex.app.R.layout.row_lite_comming_soon_snap);
      sKeys.put("layout/row_lite_comming_soon_snap_demo_0", vn.zennorex.app.R.layout.row_lite_comming_soon_snap_demo);
      sKeys.put("layout/row_lite_people_0", vn.zennorex.app.R.layout.row_lite_people);
      sKeys.put("layout/row_litecollection_0", vn.zennorex.app.R.layout.row_litecollection);
      sKeys.put("layout/row_trailer_0", vn.zennorex.app.R.layout.row_trailer);
      sKeys.put("layout/sign_dialog_0", vn.zennorex.app.R.layout.sign_dialog);
      sKeys.put("layout/sign_in_up_0", vn.zennorex.app.R.layout.sign_in_up);
      sKeys.put("layout/sign_in_up_activity_0", vn.zennorex.app.R.layout.sign_in_up_activity);
      sKeys.put("layout/sponsor_layout_0", vn.zennorex.app.R.layout.sponsor_layout);
      sKeys.put("layout/activity_main_0", vn.zennorex.app.R.layout.activity_main);
      sKeys.put("layout/activity_on_board_0", vn.zennorex.app.R.layout.activity_on_board);
      sKeys.put("layout/fragment_account_new_0", vn.zennorex.app.R.layout.fragment_account_new);
      sKeys.put("layout/fragment_change_avatar_viewer_0", vn.zennorex.app.R.layout.fragment_change_avatar_viewer);
      sKeys.put("layout/fragment_choose_avatar_new_0", vn.zennorex.app.R.layout.fragment_choose_avatar_new);
      sKeys.put("layout/fragment_create_viewer_new_0", vn.zennorex.app.R.layout.fragment_create_viewer_new);
      sKeys.put("layout/fragment_detail_0", vn.zennorex.app.R.layout.fragment_detail);
      sKeys.put("layout/fragment_email_0", vn.zennorex.app.R.layout.fragment_email);
      sKeys.put("layout/fragment_input_number_facebook_0", vn.zennorex.app.R.layout.fragment_input_number_facebook);
      sKeys.put("layout/fragment_input_password_0", vn.zennorex.app.R.layout.fragment_input_password);
      sKeys.put("layout/fragment_newest_0", vn.zennorex.app.R.layout.fragment_newest);
      sKeys.put("layout/fragment_payment_history_0", vn.zennorex.app.R.layout.fragment_payment_history);
      sKeys.put("layout/fragment_promotion_new_0", vn.zennorex.app.R.layout.fragment_promotion_new);
      sKeys.put("layout/item_account_0", vn.zennorex.app.R.layout.item_account);
      sKeys.put("layout/item_choose_avatar_0", vn.zennorex.app.R.layout.item_choose_avatar);
      sKeys.put("layout/item_payment_history_0", vn.zennorex.app.R.layout.item_payment_history);
      sKeys.put("layout/item_promotion_0", vn.zennorex.app.R.layout.item_promotion);
      sKeys.put("layout/item_recdocs_0", vn.zennorex.app.R.layout.item_recdocs);
      sKeys.put("layout/newest_item_recycler_view_original_0", vn.zennorex.app.R.layout.newest_item_recycler_view_original);
      sKeys.put("layout/newest_item_recycler_view_portrait_0", vn.zennorex.app.R.layout.newest_item_recycler_view_portrait);
      sKeys.put("layout/newest_item_recycler_view_spotlight_0", vn.zennorex.app.R.layout.newest_item_recycler_view_spotlight);
      sKeys.put("layout/newest_item_recycler_view_watching_0", vn.zennorex.app.R.layout.newest_item_recycler_view_watching);
      sKeys.put("layout/newest_list_ribbon_recycler_view_0", vn.zennorex.app.R.layout.newest_list_ribbon_recycler_view);
      // Here the plain tag is put before the qualified one, unlike the pairs above. HashMap
      // lookups do not depend on insertion order, so either order gives the same result.
      sKeys.put("layout/fragment_introduce_0", vn.zennorex.app.R.layout.fragment_introduce);
      // This is the only key with the plain large qualifier. It resolves to the same resource id
      // as the plain tag on the line above.
      sKeys.put("layout-large/fragment_introduce_0", vn.zennorex.app.R.layout.fragment_introduce);
      // The last of the 105 keys; no key is put twice, so no entry is overwritten.
      sKeys.put("layout/fragment_input_passwords_facebook_0", vn.zennorex.app.R.layout.fragment_input_passwords_facebook);
    }
  }
}
