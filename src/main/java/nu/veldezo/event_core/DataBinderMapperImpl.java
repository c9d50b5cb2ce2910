/*
 * Turns a layout resource id, plus the tag on an inflated root view, into the generated
 * ViewDataBinding for that layout. It also maps a tag back to its layout id and a binding variable
 * number back to its name. A layout id first goes through INTERNAL_LAYOUT_ID_LOOKUP to a dense
 * local number from 1 to 174. getDataBinder switches on that number, checks that the root tag
 * equals "layout/<name>_0", and constructs the binding, handing numbers 101 to 174 to
 * createItemBinding or createSecondaryBinding. The tables are filled once in static initialisers
 * and afterwards only read, and a layout id not in the table yields null rather than an exception.
 */
package nu.veldezo.event_core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.AboutBindingImpl;
import app.databinding.ActionMessageBinding;
import app.databinding.ActionRecyclerBinding;
import app.databinding.ActionRowBinding;
import app.databinding.ActiveEventBinding;
import app.databinding.ArrowRowBinding;
import app.databinding.ArrowTitleBinding;
import app.databinding.ArticleBinding;
import app.databinding.BorderedIconBinding;
import app.databinding.ButtonCardsBindingImpl;
import app.databinding.ButtonSpaceBinding;
import app.databinding.CameraOverlayBinding;
import app.databinding.CardBindingImpl;
import app.databinding.CardImageTimeBinding;
import app.databinding.CardItemBinding;
import app.databinding.CardSubtitleBinding;
import app.databinding.ChangePasswordBinding;
import app.databinding.CheckItemBindingImpl;
import app.databinding.CircleCardBinding;
import app.databinding.CollapsingListBinding;
import app.databinding.ContainerBinding2;
import app.databinding.ContainerBinding3;
import app.databinding.CountdownBinding;
import app.databinding.CountryFlagBindingImpl;
import app.databinding.CountryInputBindingImpl;
import app.databinding.DateRangeBinding;
import app.databinding.DialogBinding;
import app.databinding.DistanceItemBinding;
import app.databinding.EditProfileBinding;
import app.databinding.EventActionBinding;
import app.databinding.EventActionRecyclerBinding;
import app.databinding.EventButtonBindingImpl;
import app.databinding.EventCardBinding;
import app.databinding.EventCardBinding2;
import app.databinding.EventCardBinding3;
import app.databinding.EventCardBinding4;
import app.databinding.EventCardBinding5;
import app.databinding.EventColorBinding;
import app.databinding.EventCountBinding;
import app.databinding.EventDetailBinding;
import app.databinding.EventDetailBinding10;
import app.databinding.EventDetailBinding2;
import app.databinding.EventDetailBinding4;
import app.databinding.EventDetailBinding5;
import app.databinding.EventDetailBinding6;
import app.databinding.EventDetailBinding7;
import app.databinding.EventDetailsBinding;
import app.databinding.EventFinishBinding;
import app.databinding.EventHeaderBinding;
import app.databinding.EventHeaderBinding2;
import app.databinding.EventItemBinding;
import app.databinding.EventItemBinding2;
import app.databinding.EventItemBinding3;
import app.databinding.EventItemBinding4;
import app.databinding.EventItemBinding5;
import app.databinding.EventListBinding;
import app.databinding.EventListBinding3;
import app.databinding.EventListBindingImpl;
import app.databinding.EventPagerBinding2;
import app.databinding.EventSubmitBinding;
import app.databinding.EventTimeBinding;
import app.databinding.EventTintBinding;
import app.databinding.EventsBindingImpl;
import app.databinding.EventsFilterBinding;
import app.databinding.FavoritesListBinding;
import app.databinding.FeaturedEventBinding;
import app.databinding.FilterButtonBinding;
import app.databinding.FollowCardBinding;
import app.databinding.FragmentArticleBottomSheetBinding;
import app.databinding.FragmentHostBinding;
import app.databinding.FragmentImageOverlayBinding;
import app.databinding.FragmentProfileStartNumberBottomSheetBinding;
import app.databinding.FragmentTimelineBinding;
import app.databinding.HomeBinding;
import app.databinding.IconTextBinding2;
import app.databinding.IconTitleMessageBinding;
import app.databinding.ImageBinding2;
import app.databinding.ImageCardBinding;
import app.databinding.ImageItemBinding;
import app.databinding.ImageOverlayBinding;
import app.databinding.ImageTitleBinding2;
import app.databinding.InitialsBinding;
import app.databinding.InitialsProgressBinding;
import app.databinding.ItemCountriesBinding;
import app.databinding.ItemEventCardBinding;
import app.databinding.LanguageItemBinding;
import app.databinding.LinkItemBinding;
import app.databinding.ListItemBinding2;
import app.databinding.LoadingOverlayBinding;
import app.databinding.LoadingRecyclerBinding;
import app.databinding.MainActivityBinding;
import app.databinding.MainNavBinding;
import app.databinding.MainNavBinding2;
import app.databinding.MapCardBinding;
import app.databinding.NameSpacerBinding;
import app.databinding.NewsletterBinding;
import app.databinding.OnboardingBinding;
import app.databinding.OverlayImageBindingImpl;
import app.databinding.ParticipantBinding;
import app.databinding.ParticipantBinding2;
import app.databinding.ParticipantBindingImpl;
import app.databinding.ParticipantCardBinding;
import app.databinding.ParticipantCardBinding2;
import app.databinding.ParticipantCardBinding4;
import app.databinding.ParticipantCardBinding6;
import app.databinding.ParticipantCardBinding8;
import app.databinding.ParticipantDetailBinding2;
import app.databinding.ParticipantDetailBinding3;
import app.databinding.ParticipantDetailsBinding;
import app.databinding.ParticipantHeaderBinding;
import app.databinding.ParticipantItemBinding2;
import app.databinding.ParticipantNameBinding;
import app.databinding.ParticipantOverlayBinding;
import app.databinding.ParticipantRowBinding2;
import app.databinding.PinEntryBinding;
import app.databinding.PoiInfoBinding;
import app.databinding.PoiItemBinding2;
import app.databinding.ProfileBinding3;
import app.databinding.ProfileCardBinding;
import app.databinding.ProfileFragmentBinding;
import app.databinding.ProgressBindingImpl;
import app.databinding.ProgressRecyclerBinding;
import app.databinding.QrShareBinding;
import app.databinding.RaceListBinding;
import app.databinding.RaceListBinding2;
import app.databinding.RaceStatsBinding;
import app.databinding.RaceStatsSheetBinding;
import app.databinding.RangeSliderBinding;
import app.databinding.RankingFragmentBinding;
import app.databinding.RecyclerBinding2;
import app.databinding.RecyclerBinding4;
import app.databinding.RecyclerBinding6;
import app.databinding.RecyclerBindingImpl;
import app.databinding.RecyclerListBinding2;
import app.databinding.RegisterEmailBinding;
import app.databinding.RegisterFormBinding;
import app.databinding.RegistrationFormBinding;
import app.databinding.RouteBinding;
import app.databinding.ScannerBinding2;
import app.databinding.SearchFieldBinding;
import app.databinding.SearchFieldBinding2;
import app.databinding.SearchFieldBinding4;
import app.databinding.SearchResultsBinding;
import app.databinding.SelfieFragmentBinding;
import app.databinding.SettingsRowBinding;
import app.databinding.SingleTextBinding2;
import app.databinding.SingleTextBinding3;
import app.databinding.SingleViewBinding;
import app.databinding.SliderBinding2;
import app.databinding.SliderBindingImpl;
import app.databinding.SplitBindingImpl;
import app.databinding.SplitRowBinding;
import app.databinding.SponsorListBinding;
import app.databinding.SportItemBinding;
import app.databinding.StartItemBinding;
import app.databinding.StartNumberBinding;
import app.databinding.StartNumberBinding2;
import app.databinding.SwipeRecyclerBinding;
import app.databinding.SwipeToolbarBinding;
import app.databinding.SwitchItemBinding2;
import app.databinding.SwitchItemSecondBinding;
import app.databinding.TimeBinding;
import app.databinding.TimelineDao;
import app.databinding.TintedEventBinding;
import app.databinding.TitleCardBinding;
import app.databinding.ToggleBinding;
import app.databinding.ToggleRowBinding;
import app.databinding.ToggleSectionBinding;
import app.databinding.ToggleSettingBinding;
import app.databinding.ToolbarEventBinding;
import app.databinding.ToolbarRecyclerBinding;
import app.databinding.UnitTitleBinding;
import app.databinding.ValueFlowBinding;
import app.databinding.ValueSubtitleBinding;

import nl.meetmijntijd.greatrun.R;

/**
 * Has no instance fields and every table is static, so all instances share the same data and
 * creating one costs only the object itself.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 174 with no gaps, in the alphabetical order of the layout names.
   * getDataBinder depends on this numbering: 1 to 50 sit in its first switch, 51 to 100 in its
   * second, 101 to 150 in createItemBinding and 151 to 174 in createSecondaryBinding. Zero is
   * never used, because SparseIntArray.get returns 0 for an absent key and getDataBinder reads 0
   * as a layout it does not handle.
   */
  private static final int LAYOUT_ACTIVITYEVENTMAIN = 1;

  /**
   * Because the numbering has no gaps, each constant equals the layout's position in the list.
   * Inserting a layout in the middle means renumbering every constant after it. Any case whose
   * number crosses 50, 100 or 150 must then move into the switch or helper that owns its new
   * range, or it will never be reached.
   */
  private static final int LAYOUT_ACTIVITYEVENTSLIST = 2;

  /**
   * Number 3 shows why small ids must be handled directly: (3 - 1) / 50 = 0. The range switch at
   * the end of getDataBinder has cases only for 2 and 3, so every id from 1 to 100 has to be
   * settled by one of the two direct switches.
   */
  private static final int LAYOUT_ACTIVITYEVENTSOVERVIEWMAIN = 3;

  private static final int LAYOUT_ARTICLEFEATURED = 4;

  private static final int LAYOUT_ARTICLEGENERAL = 5;

  /**
   * One of three layouts whose binding class is built from a View array. getDataBinder(View, ...)
   * wraps the single root in a one-element array, while getDataBinder(View[], ...) passes the
   * caller's array through unchanged.
   */
  private static final int LAYOUT_BUTTONEVENT = 6;

  /**
   * Handled the same way as LAYOUT_BUTTONEVENT: both getDataBinder overloads have a case for 7,
   * and both build the same binding class, one from a wrapped single view and one from the given
   * array.
   */
  private static final int LAYOUT_BUTTONPROFILESTATE = 7;

  /**
   * Each constant name is the layout file name in capitals with the underscores dropped, so
   * event_alert_dialog becomes EVENTALERTDIALOG. The tag strings and exception messages still use
   * the underscored file name.
   */
  private static final int LAYOUT_EVENTALERTDIALOG = 8;

  private static final int LAYOUT_EVENTALERTDIALOGICON = 9;

  private static final int LAYOUT_EVENTSFILTERBOTTOMSHEET = 10;

  private static final int LAYOUT_FILTERBUTTON = 11;

  private static final int LAYOUT_FRAGMENTABOUTBOTTOMSHEET = 12;

  private static final int LAYOUT_FRAGMENTARTICLEBOTTOMSHEET = 13;

  private static final int LAYOUT_FRAGMENTCONTACTBOTTOMSHEET = 14;

  private static final int LAYOUT_FRAGMENTCOUNTRYLIST = 15;

  private static final int LAYOUT_FRAGMENTEMAILVALIDATION = 16;

  private static final int LAYOUT_FRAGMENTEVENTDETAILBOTTOMSHEET = 17;

  private static final int LAYOUT_FRAGMENTEVENTFILTER = 18;

  private static final int LAYOUT_FRAGMENTEVENTSFILTERMAP = 19;

  private static final int LAYOUT_FRAGMENTEVENTSOVERVIEW = 20;

  private static final int LAYOUT_FRAGMENTEXPLORE = 21;

  private static final int LAYOUT_FRAGMENTFAQARTICLEBOTTOMSHEET = 22;

  private static final int LAYOUT_FRAGMENTFINDPARTICIPANTS = 23;

  private static final int LAYOUT_FRAGMENTFOLLOWPINCODE = 24;

  private static final int LAYOUT_FRAGMENTFOLLOWING = 25;

  private static final int LAYOUT_FRAGMENTIMAGEOVERLAY = 26;

  private static final int LAYOUT_FRAGMENTNEWSLETTERBOTTOMSHEET = 27;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 28;

  private static final int LAYOUT_FRAGMENTPARTICIPANTDETAILBOTTOMSHEET = 29;

  private static final int LAYOUT_FRAGMENTPROFILE = 30;

  private static final int LAYOUT_FRAGMENTPROFILEANONYMOUS = 31;

  private static final int LAYOUT_FRAGMENTPROFILEEVENT = 32;

  private static final int LAYOUT_FRAGMENTPROFILEGLOBAL = 33;

  private static final int LAYOUT_FRAGMENTPROFILEQRBOTTOMSHEET = 34;

  private static final int LAYOUT_FRAGMENTPROFILESETUP = 35;

  private static final int LAYOUT_FRAGMENTPROFILESETUPIMAGE = 36;

  private static final int LAYOUT_FRAGMENTPROFILESETUPROLE = 37;

  private static final int LAYOUT_FRAGMENTPROFILESETUPSTARTNUMBER = 38;

  private static final int LAYOUT_FRAGMENTPROFILESTARTNUMBERBOTTOMSHEET = 39;

  private static final int LAYOUT_FRAGMENTPROGRAMBOTTOMSHEET = 40;

  private static final int LAYOUT_FRAGMENTRACEDETAILBOTTOMSHEET = 41;

  private static final int LAYOUT_FRAGMENTRACEFINISHDIALOG = 42;

  private static final int LAYOUT_FRAGMENTRACELISTBOTTOMSHEET = 43;

  private static final int LAYOUT_FRAGMENTRANKINGFILTER = 44;

  private static final int LAYOUT_FRAGMENTRANKINGINFOBOTTOMSHEET = 45;

  private static final int LAYOUT_FRAGMENTRANKINGLIST = 46;

  private static final int LAYOUT_FRAGMENTRESULTS = 47;

  private static final int LAYOUT_FRAGMENTSAVEDEVENTS = 48;

  private static final int LAYOUT_FRAGMENTSCANQR = 49;

  /**
   * Last number handled by the first switch in getDataBinder. Because that switch has no default
   * branch, anything from 51 upward passes through it untouched and reaches the next switch.
   */
  private static final int LAYOUT_FRAGMENTSEARCHEVENTS = 50;

  /**
   * First number of the second switch. Ids 51 to 100 are resolved there rather than in a helper,
   * because (51 - 1) / 50 = 1 and the range switch has no case 1.
   */
  private static final int LAYOUT_FRAGMENTSEARCHPARTICIPANTS = 51;

  private static final int LAYOUT_FRAGMENTSEARCHRANKINGS = 52;

  private static final int LAYOUT_FRAGMENTSELFIE = 53;

  private static final int LAYOUT_FRAGMENTSELFIEACTIONBOTTOMSHEET = 54;

  private static final int LAYOUT_FRAGMENTSELFIECREATEPROFILEBOTTOMSHEET = 55;

  private static final int LAYOUT_FRAGMENTSETTINGS = 56;

  private static final int LAYOUT_FRAGMENTSETTINGSEDITPROFILE = 57;

  private static final int LAYOUT_FRAGMENTSETTINGSEDITPROFILECOUNTRY = 58;

  private static final int LAYOUT_FRAGMENTSETTINGSEDITPROFILEDATEOFBIRTH = 59;

  private static final int LAYOUT_FRAGMENTSETTINGSEDITPROFILEEMAIL = 60;

  private static final int LAYOUT_FRAGMENTSETTINGSEDITPROFILEGENDER = 61;

  private static final int LAYOUT_FRAGMENTSETTINGSEDITPROFILENAME = 62;

  private static final int LAYOUT_FRAGMENTSETTINGSEDITPROFILEPASSWORD = 63;

  private static final int LAYOUT_FRAGMENTSETTINGSEDITPROFILEROLE = 64;

  private static final int LAYOUT_FRAGMENTSETTINGSEDITPROFILESTARTNUMBER = 65;

  private static final int LAYOUT_FRAGMENTSETTINGSPINCODE = 66;

  private static final int LAYOUT_FRAGMENTSETTINGSUNITS = 67;

  private static final int LAYOUT_FRAGMENTSHARERESULT = 68;

  private static final int LAYOUT_FRAGMENTSHORTCUTDETAILBOTTOMSHEET = 69;

  private static final int LAYOUT_FRAGMENTSHORTCUTLIST = 70;

  private static final int LAYOUT_FRAGMENTSPONSORLISTBOTTOMSHEET = 71;

  private static final int LAYOUT_FRAGMENTSTARTNUMBERINFOBOTTOMSHEET = 72;

  private static final int LAYOUT_FRAGMENTTIMELINE = 73;

  private static final int LAYOUT_FRAGMENTTIMETABLE = 74;

  private static final int LAYOUT_FRAGMENTTRACKINGMAP = 75;

  private static final int LAYOUT_HORIZONTALADDPARTICIPANTITEM = 76;

  private static final int LAYOUT_HORIZONTALLISTITEMEVENT = 77;

  private static final int LAYOUT_HORIZONTALLISTITEMSHOWALL = 78;

  private static final int LAYOUT_HORIZONTALLISTITEMSPORT = 79;

  private static final int LAYOUT_HORIZONTALPARTICIPANTITEM = 80;

  private static final int LAYOUT_HORIZONTALPOIITEM = 81;

  private static final int LAYOUT_HORIZONTALPROFILEPARTICIPANTITEM = 82;

  private static final int LAYOUT_HORIZONTALPROFILEPLACEHOLDERITEM = 83;

  private static final int LAYOUT_HORIZONTALRACEITEM = 84;

  private static final int LAYOUT_HORIZONTALRANKINGITEM = 85;

  private static final int LAYOUT_ITEMCOUNTRIES = 86;

  private static final int LAYOUT_ITEMEMPTY = 87;

  private static final int LAYOUT_ITEMEVENTFILTERCOUNTRY = 88;

  private static final int LAYOUT_ITEMEVENTFILTERDATERANGE = 89;

  private static final int LAYOUT_ITEMEVENTFILTERDISTANCE = 90;

  private static final int LAYOUT_ITEMEVENTFILTERRACESTATE = 91;

  private static final int LAYOUT_ITEMEVENTFILTERSPORT = 92;

  private static final int LAYOUT_ITEMEVENTSOVERVIEWHEADER = 93;

  private static final int LAYOUT_ITEMEXPLOREHEADERIMAGE = 94;

  private static final int LAYOUT_ITEMEXPLOREHEADERMAP = 95;

  private static final int LAYOUT_ITEMFAQ = 96;

  private static final int LAYOUT_ITEMFAVORITESEMPTY = 97;

  private static final int LAYOUT_ITEMFILTERBUTTON = 98;

  private static final int LAYOUT_ITEMFILTERDATEPICKER = 99;

  /**
   * Last id settled by the direct switches: (100 - 1) / 50 = 1 in integer division, still below
   * the range switch's first case of 2.
   */
  private static final int LAYOUT_ITEMFILTERRANGESLIDER = 100;

  /**
   * First id sent to createItemBinding: (101 - 1) / 50 = 2, which selects case 2 of the range
   * switch at the end of getDataBinder.
   */
  private static final int LAYOUT_ITEMFILTERSLIDER = 101;

  private static final int LAYOUT_ITEMFILTERTEXTINPUT = 102;

  private static final int LAYOUT_ITEMFILTERTEXTPICKER = 103;

  private static final int LAYOUT_ITEMFILTERTOGGLE = 104;

  private static final int LAYOUT_ITEMGLOBALPROFILEEXPLOREEVENTS = 105;

  private static final int LAYOUT_ITEMHEADER = 106;

  private static final int LAYOUT_ITEMHEADERBUTTON = 107;

  private static final int LAYOUT_ITEMHEADERCOUNTER = 108;

  private static final int LAYOUT_ITEMHEADERSTATISTICS = 109;

  private static final int LAYOUT_ITEMHORIZONTALEVENTLIST = 110;

  private static final int LAYOUT_ITEMHORIZONTALINFOLIST = 111;

  private static final int LAYOUT_ITEMHORIZONTALSPONSORLIST = 112;

  private static final int LAYOUT_ITEMHORIZONTALSPORTSLIST = 113;

  private static final int LAYOUT_ITEMINFO = 114;

  private static final int LAYOUT_ITEMLANGUAGE = 115;

  private static final int LAYOUT_ITEMLOADER = 116;

  private static final int LAYOUT_ITEMNORANKING = 117;

  private static final int LAYOUT_ITEMNOTIFICATIONGENERAL = 118;

  private static final int LAYOUT_ITEMNOTIFICATIONHEADER = 119;

  private static final int LAYOUT_ITEMNOTIFICATIONOFFICIALRESULTS = 120;

  private static final int LAYOUT_ITEMNOTIFICATIONPARTICIPANT = 121;

  private static final int LAYOUT_ITEMNOTIFICATIONPARTICIPANTFINISHED = 122;

  private static final int LAYOUT_ITEMNOTIFICATIONPARTICIPANTSTARTED = 123;

  private static final int LAYOUT_ITEMOVERLAYDYNAMIC = 124;

  private static final int LAYOUT_ITEMOVERLAYIMAGE = 125;

  private static final int LAYOUT_ITEMOVERLAYNAME = 126;

  private static final int LAYOUT_ITEMPARTICIPANT = 127;

  private static final int LAYOUT_ITEMPARTICIPANTGLOBAL = 128;

  private static final int LAYOUT_ITEMPARTICIPANTRANKING = 129;

  private static final int LAYOUT_ITEMPROGRAMRACE = 130;

  private static final int LAYOUT_ITEMSELFIEACTION = 131;

  private static final int LAYOUT_ITEMSETTINGSBUTTON = 132;

  private static final int LAYOUT_ITEMSETTINGSHEADER = 133;

  private static final int LAYOUT_ITEMSETTINGSIMAGE = 134;

  private static final int LAYOUT_ITEMSETTINGSSPACE = 135;

  private static final int LAYOUT_ITEMSETTINGSSWITCH = 136;

  private static final int LAYOUT_ITEMSETTINGSUNIT = 137;

  private static final int LAYOUT_ITEMSETTINGSUNITCONTAINER = 138;

  private static final int LAYOUT_ITEMSETTINGSVALUEBUTTON = 139;

  private static final int LAYOUT_ITEMSOCIALLINK = 140;

  private static final int LAYOUT_ITEMSPLIT = 141;

  private static final int LAYOUT_ITEMSPLITHEADER = 142;

  private static final int LAYOUT_ITEMSPLITSTARTTIME = 143;

  private static final int LAYOUT_ITEMSPONSOR = 144;

  private static final int LAYOUT_ITEMSTATISTICS = 145;

  /**
   * Falls in createItemBinding's range for single views, and is also one of only three cases in
   * getDataBinder(View[], ...). Both paths build the same binding class from a View array, the
   * single-view path by wrapping its root.
   */
  private static final int LAYOUT_ITEMSWITCH = 146;

  private static final int LAYOUT_ITEMTIMELINEINFO = 147;

  private static final int LAYOUT_ITEMTIMELINESPONSOR = 148;

  private static final int LAYOUT_ITEMTIMETABLE = 149;

  /**
   * Last id of createItemBinding. (150 - 1) / 50 = 2 by integer division, whereas 151 gives 3 and
   * moves to the other helper.
   */
  private static final int LAYOUT_ITEMUPDATEFEATURED = 150;

  /**
   * First id routed to createSecondaryBinding, since (151 - 1) / 50 = 3.
   */
  private static final int LAYOUT_ITEMUPDATEGENERAL = 151;

  private static final int LAYOUT_ITEMUPDATEPARTICIPANTFINISHED = 152;

  private static final int LAYOUT_ITEMUPDATEPARTICIPANTSTARTED = 153;

  private static final int LAYOUT_ITEMUPDATESELFIE = 154;

  /**
   * The layout file is item_updates_empty, with updates in the plural, unlike the item_update_
   * layouts numbered just before it. Its tag string and R.layout name follow that file name.
   */
  private static final int LAYOUT_ITEMUPDATESEMPTY = 155;

  private static final int LAYOUT_LISTITEMEVENT = 156;

  private static final int LAYOUT_LISTITEMRACE = 157;

  private static final int LAYOUT_LISTITEMRACESPORT = 158;

  private static final int LAYOUT_MARKERPARTICIPANT = 159;

  private static final int LAYOUT_MARKERPOI = 160;

  private static final int LAYOUT_MARKERSTART = 161;

  private static final int LAYOUT_MARKERSTOP = 162;

  private static final int LAYOUT_OVERLAYMAP = 163;

  private static final int LAYOUT_OVERLAYSELFIE = 164;

  private static final int LAYOUT_PAGERITEMPARTICIPANT = 165;

  private static final int LAYOUT_PAGERITEMTOUR = 166;

  private static final int LAYOUT_PARTICIPANTDETAILAFTER = 167;

  private static final int LAYOUT_PARTICIPANTDETAILBEFORE = 168;

  private static final int LAYOUT_PARTICIPANTDETAILDURING = 169;

  private static final int LAYOUT_PININPUTINDICATOR = 170;

  private static final int LAYOUT_PININPUTKEYBOARD = 171;

  private static final int LAYOUT_POIINFOBOTTOMSHEET = 172;

  private static final int LAYOUT_SELFIECONFIRMATION = 173;

  /**
   * Highest id: (174 - 1) / 50 = 3, still within createSecondaryBinding. The lookup tables each
   * hold 174 entries to match. An id of 201 or more would give 4, which the range switch has no
   * case for.
   */
  private static final int LAYOUT_STARTNUMBERINPUTLAYOUT = 174;

  /**
   * Keyed by R.layout id, with the local number as the value. The initial capacity of 174 equals
   * the number of put calls below, so the backing arrays never grow. Any layout missing here gets
   * 0 from get and is treated by both getDataBinder overloads as one this class does not handle.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(174);

  static {
    // Runs once when the class is initialised. Each R.layout id should appear only once, because a
    // second put for the same key overwrites the earlier local number. Every entry also needs a
    // matching case in one of the four switches, otherwise getDataBinder would pass over it and
    // return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_main, LAYOUT_ACTIVITYEVENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_events_list, LAYOUT_ACTIVITYEVENTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_events_overview_main, LAYOUT_ACTIVITYEVENTSOVERVIEWMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_featured, LAYOUT_ARTICLEFEATURED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_general, LAYOUT_ARTICLEGENERAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_event, LAYOUT_BUTTONEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_profile_state, LAYOUT_BUTTONPROFILESTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_alert_dialog, LAYOUT_EVENTALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_alert_dialog_icon, LAYOUT_EVENTALERTDIALOGICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.events_filter_bottom_sheet, LAYOUT_EVENTSFILTERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_button, LAYOUT_FILTERBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_bottom_sheet, LAYOUT_FRAGMENTABOUTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article_bottom_sheet, LAYOUT_FRAGMENTARTICLEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_bottom_sheet, LAYOUT_FRAGMENTCONTACTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_country_list, LAYOUT_FRAGMENTCOUNTRYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_validation, LAYOUT_FRAGMENTEMAILVALIDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_detail_bottom_sheet, LAYOUT_FRAGMENTEVENTDETAILBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_filter, LAYOUT_FRAGMENTEVENTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_events_filter_map, LAYOUT_FRAGMENTEVENTSFILTERMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_events_overview, LAYOUT_FRAGMENTEVENTSOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore, LAYOUT_FRAGMENTEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_faq_article_bottom_sheet, LAYOUT_FRAGMENTFAQARTICLEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_participants, LAYOUT_FRAGMENTFINDPARTICIPANTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follow_pin_code, LAYOUT_FRAGMENTFOLLOWPINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_following, LAYOUT_FRAGMENTFOLLOWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_overlay, LAYOUT_FRAGMENTIMAGEOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_newsletter_bottom_sheet, LAYOUT_FRAGMENTNEWSLETTERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_participant_detail_bottom_sheet, LAYOUT_FRAGMENTPARTICIPANTDETAILBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_anonymous, LAYOUT_FRAGMENTPROFILEANONYMOUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_event, LAYOUT_FRAGMENTPROFILEEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_global, LAYOUT_FRAGMENTPROFILEGLOBAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_qr_bottom_sheet, LAYOUT_FRAGMENTPROFILEQRBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_setup, LAYOUT_FRAGMENTPROFILESETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_setup_image, LAYOUT_FRAGMENTPROFILESETUPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_setup_role, LAYOUT_FRAGMENTPROFILESETUPROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_setup_start_number, LAYOUT_FRAGMENTPROFILESETUPSTARTNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_start_number_bottom_sheet, LAYOUT_FRAGMENTPROFILESTARTNUMBERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_program_bottom_sheet, LAYOUT_FRAGMENTPROGRAMBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_race_detail_bottom_sheet, LAYOUT_FRAGMENTRACEDETAILBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_race_finish_dialog, LAYOUT_FRAGMENTRACEFINISHDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_race_list_bottom_sheet, LAYOUT_FRAGMENTRACELISTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ranking_filter, LAYOUT_FRAGMENTRANKINGFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ranking_info_bottom_sheet, LAYOUT_FRAGMENTRANKINGINFOBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ranking_list, LAYOUT_FRAGMENTRANKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_results, LAYOUT_FRAGMENTRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_saved_events, LAYOUT_FRAGMENTSAVEDEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_qr, LAYOUT_FRAGMENTSCANQR);
    // fragment_search_events maps to 50, the last id of the first switch.
    // fragment_search_participants on the next line starts the second switch at 51.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_events, LAYOUT_FRAGMENTSEARCHEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_participants, LAYOUT_FRAGMENTSEARCHPARTICIPANTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_rankings, LAYOUT_FRAGMENTSEARCHRANKINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selfie, LAYOUT_FRAGMENTSELFIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selfie_action_bottom_sheet, LAYOUT_FRAGMENTSELFIEACTIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selfie_create_profile_bottom_sheet, LAYOUT_FRAGMENTSELFIECREATEPROFILEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_edit_profile, LAYOUT_FRAGMENTSETTINGSEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_edit_profile_country, LAYOUT_FRAGMENTSETTINGSEDITPROFILECOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_edit_profile_date_of_birth, LAYOUT_FRAGMENTSETTINGSEDITPROFILEDATEOFBIRTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_edit_profile_email, LAYOUT_FRAGMENTSETTINGSEDITPROFILEEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_edit_profile_gender, LAYOUT_FRAGMENTSETTINGSEDITPROFILEGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_edit_profile_name, LAYOUT_FRAGMENTSETTINGSEDITPROFILENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_edit_profile_password, LAYOUT_FRAGMENTSETTINGSEDITPROFILEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_edit_profile_role, LAYOUT_FRAGMENTSETTINGSEDITPROFILEROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_edit_profile_start_number, LAYOUT_FRAGMENTSETTINGSEDITPROFILESTARTNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_pin_code, LAYOUT_FRAGMENTSETTINGSPINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_units, LAYOUT_FRAGMENTSETTINGSUNITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_result, LAYOUT_FRAGMENTSHARERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shortcut_detail_bottom_sheet, LAYOUT_FRAGMENTSHORTCUTDETAILBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shortcut_list, LAYOUT_FRAGMENTSHORTCUTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sponsor_list_bottom_sheet, LAYOUT_FRAGMENTSPONSORLISTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start_number_info_bottom_sheet, LAYOUT_FRAGMENTSTARTNUMBERINFOBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timeline, LAYOUT_FRAGMENTTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timetable, LAYOUT_FRAGMENTTIMETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tracking_map, LAYOUT_FRAGMENTTRACKINGMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horizontal_add_participant_item, LAYOUT_HORIZONTALADDPARTICIPANTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horizontal_list_item_event, LAYOUT_HORIZONTALLISTITEMEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horizontal_list_item_show_all, LAYOUT_HORIZONTALLISTITEMSHOWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horizontal_list_item_sport, LAYOUT_HORIZONTALLISTITEMSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horizontal_participant_item, LAYOUT_HORIZONTALPARTICIPANTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horizontal_poi_item, LAYOUT_HORIZONTALPOIITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horizontal_profile_participant_item, LAYOUT_HORIZONTALPROFILEPARTICIPANTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horizontal_profile_placeholder_item, LAYOUT_HORIZONTALPROFILEPLACEHOLDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horizontal_race_item, LAYOUT_HORIZONTALRACEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horizontal_ranking_item, LAYOUT_HORIZONTALRANKINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_countries, LAYOUT_ITEMCOUNTRIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty, LAYOUT_ITEMEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event_filter_country, LAYOUT_ITEMEVENTFILTERCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event_filter_date_range, LAYOUT_ITEMEVENTFILTERDATERANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event_filter_distance, LAYOUT_ITEMEVENTFILTERDISTANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event_filter_race_state, LAYOUT_ITEMEVENTFILTERRACESTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event_filter_sport, LAYOUT_ITEMEVENTFILTERSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_events_overview_header, LAYOUT_ITEMEVENTSOVERVIEWHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_explore_header_image, LAYOUT_ITEMEXPLOREHEADERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_explore_header_map, LAYOUT_ITEMEXPLOREHEADERMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_faq, LAYOUT_ITEMFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favorites_empty, LAYOUT_ITEMFAVORITESEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_button, LAYOUT_ITEMFILTERBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_date_picker, LAYOUT_ITEMFILTERDATEPICKER);
    // item_filter_range_slider is 100 and item_filter_slider on the next line is 101. These two
    // neighbouring layouts are therefore built by different code: the first in getDataBinder's
    // second switch, the second in createItemBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_range_slider, LAYOUT_ITEMFILTERRANGESLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_slider, LAYOUT_ITEMFILTERSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_text_input, LAYOUT_ITEMFILTERTEXTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_text_picker, LAYOUT_ITEMFILTERTEXTPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_toggle, LAYOUT_ITEMFILTERTOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_global_profile_explore_events, LAYOUT_ITEMGLOBALPROFILEEXPLOREEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header, LAYOUT_ITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_button, LAYOUT_ITEMHEADERBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_counter, LAYOUT_ITEMHEADERCOUNTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_statistics, LAYOUT_ITEMHEADERSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_event_list, LAYOUT_ITEMHORIZONTALEVENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_info_list, LAYOUT_ITEMHORIZONTALINFOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_sponsor_list, LAYOUT_ITEMHORIZONTALSPONSORLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_sports_list, LAYOUT_ITEMHORIZONTALSPORTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info, LAYOUT_ITEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loader, LAYOUT_ITEMLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_no_ranking, LAYOUT_ITEMNORANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_general, LAYOUT_ITEMNOTIFICATIONGENERAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_header, LAYOUT_ITEMNOTIFICATIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_official_results, LAYOUT_ITEMNOTIFICATIONOFFICIALRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_participant, LAYOUT_ITEMNOTIFICATIONPARTICIPANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_participant_finished, LAYOUT_ITEMNOTIFICATIONPARTICIPANTFINISHED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_participant_started, LAYOUT_ITEMNOTIFICATIONPARTICIPANTSTARTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_overlay_dynamic, LAYOUT_ITEMOVERLAYDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_overlay_image, LAYOUT_ITEMOVERLAYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_overlay_name, LAYOUT_ITEMOVERLAYNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_participant, LAYOUT_ITEMPARTICIPANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_participant_global, LAYOUT_ITEMPARTICIPANTGLOBAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_participant_ranking, LAYOUT_ITEMPARTICIPANTRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_program_race, LAYOUT_ITEMPROGRAMRACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selfie_action, LAYOUT_ITEMSELFIEACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_button, LAYOUT_ITEMSETTINGSBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_header, LAYOUT_ITEMSETTINGSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_image, LAYOUT_ITEMSETTINGSIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_space, LAYOUT_ITEMSETTINGSSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_switch, LAYOUT_ITEMSETTINGSSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_unit, LAYOUT_ITEMSETTINGSUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_unit_container, LAYOUT_ITEMSETTINGSUNITCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_value_button, LAYOUT_ITEMSETTINGSVALUEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_social_link, LAYOUT_ITEMSOCIALLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_split, LAYOUT_ITEMSPLIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_split_header, LAYOUT_ITEMSPLITHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_split_start_time, LAYOUT_ITEMSPLITSTARTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sponsor, LAYOUT_ITEMSPONSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_statistics, LAYOUT_ITEMSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_switch, LAYOUT_ITEMSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timeline_info, LAYOUT_ITEMTIMELINEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timeline_sponsor, LAYOUT_ITEMTIMELINESPONSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timetable, LAYOUT_ITEMTIMETABLE);
    // item_update_featured gets 150 and is the last layout createItemBinding builds.
    // item_update_general on the next line gets 151 and is built by createSecondaryBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_update_featured, LAYOUT_ITEMUPDATEFEATURED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_update_general, LAYOUT_ITEMUPDATEGENERAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_update_participant_finished, LAYOUT_ITEMUPDATEPARTICIPANTFINISHED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_update_participant_started, LAYOUT_ITEMUPDATEPARTICIPANTSTARTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_update_selfie, LAYOUT_ITEMUPDATESELFIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_updates_empty, LAYOUT_ITEMUPDATESEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_event, LAYOUT_LISTITEMEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_race, LAYOUT_LISTITEMRACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_race_sport, LAYOUT_LISTITEMRACESPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.marker_participant, LAYOUT_MARKERPARTICIPANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.marker_poi, LAYOUT_MARKERPOI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.marker_start, LAYOUT_MARKERSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.marker_stop, LAYOUT_MARKERSTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overlay_map, LAYOUT_OVERLAYMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overlay_selfie, LAYOUT_OVERLAYSELFIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pager_item_participant, LAYOUT_PAGERITEMPARTICIPANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pager_item_tour, LAYOUT_PAGERITEMTOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.participant_detail_after, LAYOUT_PARTICIPANTDETAILAFTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.participant_detail_before, LAYOUT_PARTICIPANTDETAILBEFORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.participant_detail_during, LAYOUT_PARTICIPANTDETAILDURING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pin_input_indicator, LAYOUT_PININPUTINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pin_input_keyboard, LAYOUT_PININPUTKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.poi_info_bottom_sheet, LAYOUT_POIINFOBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selfie_confirmation, LAYOUT_SELFIECONFIRMATION);
    // Final entry, 174. The number of put calls matches the capacity given to the table, so the
    // arrays are sized exactly.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.start_number_input_layout, LAYOUT_STARTNUMBERINPUTLAYOUT);
  }

  /**
   * Builds and returns a new list on every call, holding the data binding library's base adapter
   * mapper and two other module mappers. The capacity of 3 matches the three adds, and ArrayList
   * keeps them in the order they are added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Each entry is a fresh instance. This class keeps no reference to the list or to the mappers
    // after returning.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new nu.veldezo.shared.DataBinderMapperImpl());
    result.add(new nu.veldezo.sportid.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves one root view. The layout id picks the case, the tag only confirms it, and the
   * matching binding is constructed and returned. An unknown layout returns null, a known layout
   * with a missing tag throws RuntimeException, and a known layout with a wrong tag throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Converts the resource id to the dense local number. SparseIntArray.get yields 0 when the key
    // is absent, so a layout from another module or any unrelated int comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The guard against 0 keeps unknown layouts out of the switches, and they fall through to
    // return null at the end of the method.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of the 174. As a result, a view
      // with no tag still gets null for a foreign layout id instead of an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown before any switch, so a known layout whose root has no tag never reaches the
        // per-layout IllegalArgumentException. The caller sees this generic RuntimeException
        // instead.
        throw new RuntimeException("view must have a tag");
      }
            // Covers ids 1 to 50. In every case here the tag either matches and a binding is
            // returned, or it does not and an exception is thrown, so none of these ids continues
            // to the later switches.
            switch(localizedLayoutId) {
              case  LAYOUT_ACTIVITYEVENTMAIN: {
                // Trace: R.layout.activity_event_main looks up to local 1, so the root tag must be
                // exactly "layout/activity_event_main_0". A tag of "layout/activity_event_main_1",
                // a different layout's tag, or a non-String tag all fail String.equals and fall to
                // the throw below.
                if ("layout/activity_event_main_0".equals(tag)) {
                  return new MainNavBinding(component, view);
                }
                // The message names the expected layout file and appends the received tag through
                // string concatenation, so a non-String tag is shown by its toString.
                throw new IllegalArgumentException("The tag for activity_event_main is invalid. Received: " + tag);
              }
              case  LAYOUT_ACTIVITYEVENTSLIST: {
                if ("layout/activity_events_list_0".equals(tag)) {
                  return new SwipeRecyclerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_events_list is invalid. Received: " + tag);
              }
              case  LAYOUT_ACTIVITYEVENTSOVERVIEWMAIN: {
                if ("layout/activity_events_overview_main_0".equals(tag)) {
                  return new MainNavBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_events_overview_main is invalid. Received: " + tag);
              }
              case  LAYOUT_ARTICLEFEATURED: {
                if ("layout/article_featured_0".equals(tag)) {
                  return new FeaturedEventBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for article_featured is invalid. Received: " + tag);
              }
              case  LAYOUT_ARTICLEGENERAL: {
                if ("layout/article_general_0".equals(tag)) {
                  return new EventItemBinding5(component, view);
                }
                throw new IllegalArgumentException("The tag for article_general is invalid. Received: " + tag);
              }
              case  LAYOUT_BUTTONEVENT: {
                if ("layout/button_event_0".equals(tag)) {
                  // This binding class takes a View array, so the single root is wrapped in a new
                  // one-element array. getDataBinder(View[], ...) builds the same class from the
                  // caller's own array.
                  return new IconTextBinding2(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for button_event is invalid. Received: " + tag);
              }
              case  LAYOUT_BUTTONPROFILESTATE: {
                if ("layout/button_profile_state_0".equals(tag)) {
                  // Same wrapping as for button_event. Its array counterpart is the
                  // LAYOUT_BUTTONPROFILESTATE case of the View[] overload.
                  return new EventHeaderBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for button_profile_state is invalid. Received: " + tag);
              }
              case  LAYOUT_EVENTALERTDIALOG: {
                if ("layout/event_alert_dialog_0".equals(tag)) {
                  return new DialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for event_alert_dialog is invalid. Received: " + tag);
              }
              case  LAYOUT_EVENTALERTDIALOGICON: {
                if ("layout/event_alert_dialog_icon_0".equals(tag)) {
                  return new TintedEventBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for event_alert_dialog_icon is invalid. Received: " + tag);
              }
              case  LAYOUT_EVENTSFILTERBOTTOMSHEET: {
                if ("layout/events_filter_bottom_sheet_0".equals(tag)) {
                  // Trace: events_filter_bottom_sheet is 10, so with tag
                  // "layout/events_filter_bottom_sheet_0" this returns an EventsBindingImpl. A
                  // root tagged for another layout, such as "layout/filter_button_0", throws here;
                  // it is not retried against case 11, because the tag only confirms and never
                  // selects.
                  return new EventsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for events_filter_bottom_sheet is invalid. Received: " + tag);
              }
              case  LAYOUT_FILTERBUTTON: {
                if ("layout/filter_button_0".equals(tag)) {
                  return new ToggleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for filter_button is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTABOUTBOTTOMSHEET: {
                if ("layout/fragment_about_bottom_sheet_0".equals(tag)) {
                  return new AboutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_about_bottom_sheet is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTARTICLEBOTTOMSHEET: {
                if ("layout/fragment_article_bottom_sheet_0".equals(tag)) {
                  return new FragmentArticleBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_article_bottom_sheet is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTCONTACTBOTTOMSHEET: {
                if ("layout/fragment_contact_bottom_sheet_0".equals(tag)) {
                  return new EventDetailBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_contact_bottom_sheet is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTCOUNTRYLIST: {
                if ("layout/fragment_country_list_0".equals(tag)) {
                  return new ToolbarRecyclerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_country_list is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTEMAILVALIDATION: {
                if ("layout/fragment_email_validation_0".equals(tag)) {
                  return new TimelineDao(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_email_validation is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTEVENTDETAILBOTTOMSHEET: {
                if ("layout/fragment_event_detail_bottom_sheet_0".equals(tag)) {
                  return new EventDetailBinding6(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_event_detail_bottom_sheet is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTEVENTFILTER: {
                if ("layout/fragment_event_filter_0".equals(tag)) {
                  return new EventListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_event_filter is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTEVENTSFILTERMAP: {
                if ("layout/fragment_events_filter_map_0".equals(tag)) {
                  return new EventsFilterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_events_filter_map is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTEVENTSOVERVIEW: {
                if ("layout/fragment_events_overview_0".equals(tag)) {
                  return new CollapsingListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_events_overview is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTEXPLORE: {
                if ("layout/fragment_explore_0".equals(tag)) {
                  return new HomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_explore is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTFAQARTICLEBOTTOMSHEET: {
                if ("layout/fragment_faq_article_bottom_sheet_0".equals(tag)) {
                  return new ArticleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_faq_article_bottom_sheet is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTFINDPARTICIPANTS: {
                if ("layout/fragment_find_participants_0".equals(tag)) {
                  return new RaceListBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_find_participants is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTFOLLOWPINCODE: {
                if ("layout/fragment_follow_pin_code_0".equals(tag)) {
                  return new PinEntryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_follow_pin_code is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTFOLLOWING: {
                if ("layout/fragment_following_0".equals(tag)) {
                  return new FavoritesListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_following is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTIMAGEOVERLAY: {
                if ("layout/fragment_image_overlay_0".equals(tag)) {
                  return new FragmentImageOverlayBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_image_overlay is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTNEWSLETTERBOTTOMSHEET: {
                if ("layout/fragment_newsletter_bottom_sheet_0".equals(tag)) {
                  return new NewsletterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_newsletter_bottom_sheet is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTNOTIFICATIONS: {
                if ("layout/fragment_notifications_0".equals(tag)) {
                  return new SwipeToolbarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTPARTICIPANTDETAILBOTTOMSHEET: {
                if ("layout/fragment_participant_detail_bottom_sheet_0".equals(tag)) {
                  return new ParticipantBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_participant_detail_bottom_sheet is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTPROFILE: {
                if ("layout/fragment_profile_0".equals(tag)) {
                  return new FragmentHostBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTPROFILEANONYMOUS: {
                if ("layout/fragment_profile_anonymous_0".equals(tag)) {
                  return new OnboardingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_anonymous is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTPROFILEEVENT: {
                if ("layout/fragment_profile_event_0".equals(tag)) {
                  return new ProfileBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_event is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTPROFILEGLOBAL: {
                if ("layout/fragment_profile_global_0".equals(tag)) {
                  return new ProfileFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_global is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTPROFILEQRBOTTOMSHEET: {
                if ("layout/fragment_profile_qr_bottom_sheet_0".equals(tag)) {
                  return new QrShareBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_qr_bottom_sheet is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTPROFILESETUP: {
                if ("layout/fragment_profile_setup_0".equals(tag)) {
                  return new EventPagerBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_setup is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTPROFILESETUPIMAGE: {
                if ("layout/fragment_profile_setup_image_0".equals(tag)) {
                  return new EventCardBinding5(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_setup_image is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTPROFILESETUPROLE: {
                if ("layout/fragment_profile_setup_role_0".equals(tag)) {
                  return new ToggleSectionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_setup_role is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTPROFILESETUPSTARTNUMBER: {
                if ("layout/fragment_profile_setup_start_number_0".equals(tag)) {
                  return new StartNumberBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_setup_start_number is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTPROFILESTARTNUMBERBOTTOMSHEET: {
                if ("layout/fragment_profile_start_number_bottom_sheet_0".equals(tag)) {
                  return new FragmentProfileStartNumberBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_start_number_bottom_sheet is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTPROGRAMBOTTOMSHEET: {
                if ("layout/fragment_program_bottom_sheet_0".equals(tag)) {
                  return new RaceListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_program_bottom_sheet is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTRACEDETAILBOTTOMSHEET: {
                if ("layout/fragment_race_detail_bottom_sheet_0".equals(tag)) {
                  return new RaceStatsSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_race_detail_bottom_sheet is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTRACEFINISHDIALOG: {
                if ("layout/fragment_race_finish_dialog_0".equals(tag)) {
                  return new EventFinishBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_race_finish_dialog is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTRACELISTBOTTOMSHEET: {
                if ("layout/fragment_race_list_bottom_sheet_0".equals(tag)) {
                  return new RecyclerListBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_race_list_bottom_sheet is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTRANKINGFILTER: {
                if ("layout/fragment_ranking_filter_0".equals(tag)) {
                  return new EventActionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ranking_filter is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTRANKINGINFOBOTTOMSHEET: {
                if ("layout/fragment_ranking_info_bottom_sheet_0".equals(tag)) {
                  return new RouteBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ranking_info_bottom_sheet is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTRANKINGLIST: {
                if ("layout/fragment_ranking_list_0".equals(tag)) {
                  return new RankingFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ranking_list is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTRESULTS: {
                if ("layout/fragment_results_0".equals(tag)) {
                  return new ContainerBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_results is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSAVEDEVENTS: {
                if ("layout/fragment_saved_events_0".equals(tag)) {
                  return new EventListBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_saved_events is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSCANQR: {
                if ("layout/fragment_scan_qr_0".equals(tag)) {
                  return new ScannerBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_scan_qr is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSEARCHEVENTS: {
                if ("layout/fragment_search_events_0".equals(tag)) {
                  return new SearchResultsBinding(component, view);
                }
                // Last case of the first switch, for id 50. Ids above 50 skip this whole switch
                // because it has no default branch.
                throw new IllegalArgumentException("The tag for fragment_search_events is invalid. Received: " + tag);
              }
        }
            // Covers ids 51 to 100 and is reached only for ids the first switch has no case for.
            // As in the first switch, every case here either returns or throws.
            switch(localizedLayoutId) {
              case  LAYOUT_FRAGMENTSEARCHPARTICIPANTS: {
                if ("layout/fragment_search_participants_0".equals(tag)) {
                  // Trace: R.layout.fragment_search_participants looks up to 51. It matches
                  // nothing in the first switch, lands on this case, and with tag
                  // "layout/fragment_search_participants_0" returns an EventListBindingImpl.
                  return new EventListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_participants is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSEARCHRANKINGS: {
                if ("layout/fragment_search_rankings_0".equals(tag)) {
                  return new ToolbarEventBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_rankings is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSELFIE: {
                if ("layout/fragment_selfie_0".equals(tag)) {
                  return new CameraOverlayBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_selfie is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSELFIEACTIONBOTTOMSHEET: {
                if ("layout/fragment_selfie_action_bottom_sheet_0".equals(tag)) {
                  return new RecyclerBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_selfie_action_bottom_sheet is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSELFIECREATEPROFILEBOTTOMSHEET: {
                if ("layout/fragment_selfie_create_profile_bottom_sheet_0".equals(tag)) {
                  return new TitleCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_selfie_create_profile_bottom_sheet is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSETTINGS: {
                if ("layout/fragment_settings_0".equals(tag)) {
                  return new EventActionRecyclerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSETTINGSEDITPROFILE: {
                if ("layout/fragment_settings_edit_profile_0".equals(tag)) {
                  return new LoadingRecyclerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings_edit_profile is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSETTINGSEDITPROFILECOUNTRY: {
                if ("layout/fragment_settings_edit_profile_country_0".equals(tag)) {
                  return new EditProfileBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings_edit_profile_country is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSETTINGSEDITPROFILEDATEOFBIRTH: {
                if ("layout/fragment_settings_edit_profile_date_of_birth_0".equals(tag)) {
                  return new RegistrationFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings_edit_profile_date_of_birth is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSETTINGSEDITPROFILEEMAIL: {
                if ("layout/fragment_settings_edit_profile_email_0".equals(tag)) {
                  return new RegisterEmailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings_edit_profile_email is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSETTINGSEDITPROFILEGENDER: {
                if ("layout/fragment_settings_edit_profile_gender_0".equals(tag)) {
                  return new EventSubmitBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings_edit_profile_gender is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSETTINGSEDITPROFILENAME: {
                if ("layout/fragment_settings_edit_profile_name_0".equals(tag)) {
                  return new RegisterFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings_edit_profile_name is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSETTINGSEDITPROFILEPASSWORD: {
                if ("layout/fragment_settings_edit_profile_password_0".equals(tag)) {
                  return new ChangePasswordBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings_edit_profile_password is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSETTINGSEDITPROFILEROLE: {
                if ("layout/fragment_settings_edit_profile_role_0".equals(tag)) {
                  return new EventButtonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings_edit_profile_role is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSETTINGSEDITPROFILESTARTNUMBER: {
                if ("layout/fragment_settings_edit_profile_start_number_0".equals(tag)) {
                  return new EventDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings_edit_profile_start_number is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSETTINGSPINCODE: {
                if ("layout/fragment_settings_pin_code_0".equals(tag)) {
                  return new ParticipantBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings_pin_code is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSETTINGSUNITS: {
                if ("layout/fragment_settings_units_0".equals(tag)) {
                  return new ActionRecyclerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings_units is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSHARERESULT: {
                if ("layout/fragment_share_result_0".equals(tag)) {
                  return new EventDetailBinding5(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_share_result is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSHORTCUTDETAILBOTTOMSHEET: {
                if ("layout/fragment_shortcut_detail_bottom_sheet_0".equals(tag)) {
                  return new EventDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_shortcut_detail_bottom_sheet is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSHORTCUTLIST: {
                if ("layout/fragment_shortcut_list_0".equals(tag)) {
                  return new EventDetailBinding7(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_shortcut_list is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSPONSORLISTBOTTOMSHEET: {
                if ("layout/fragment_sponsor_list_bottom_sheet_0".equals(tag)) {
                  return new ProgressRecyclerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sponsor_list_bottom_sheet is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSTARTNUMBERINFOBOTTOMSHEET: {
                if ("layout/fragment_start_number_info_bottom_sheet_0".equals(tag)) {
                  return new EventColorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_start_number_info_bottom_sheet is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTTIMELINE: {
                if ("layout/fragment_timeline_0".equals(tag)) {
                  return new FragmentTimelineBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_timeline is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTTIMETABLE: {
                if ("layout/fragment_timetable_0".equals(tag)) {
                  return new EventDetailBinding10(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_timetable is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTTRACKINGMAP: {
                if ("layout/fragment_tracking_map_0".equals(tag)) {
                  return new MainActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tracking_map is invalid. Received: " + tag);
              }
              case  LAYOUT_HORIZONTALADDPARTICIPANTITEM: {
                if ("layout/horizontal_add_participant_item_0".equals(tag)) {
                  return new FollowCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for horizontal_add_participant_item is invalid. Received: " + tag);
              }
              case  LAYOUT_HORIZONTALLISTITEMEVENT: {
                if ("layout/horizontal_list_item_event_0".equals(tag)) {
                  return new CountryFlagBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for horizontal_list_item_event is invalid. Received: " + tag);
              }
              case  LAYOUT_HORIZONTALLISTITEMSHOWALL: {
                if ("layout/horizontal_list_item_show_all_0".equals(tag)) {
                  return new EventCountBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for horizontal_list_item_show_all is invalid. Received: " + tag);
              }
              case  LAYOUT_HORIZONTALLISTITEMSPORT: {
                if ("layout/horizontal_list_item_sport_0".equals(tag)) {
                  return new EventCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for horizontal_list_item_sport is invalid. Received: " + tag);
              }
              case  LAYOUT_HORIZONTALPARTICIPANTITEM: {
                if ("layout/horizontal_participant_item_0".equals(tag)) {
                  return new ParticipantCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for horizontal_participant_item is invalid. Received: " + tag);
              }
              case  LAYOUT_HORIZONTALPOIITEM: {
                if ("layout/horizontal_poi_item_0".equals(tag)) {
                  return new PoiItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for horizontal_poi_item is invalid. Received: " + tag);
              }
              case  LAYOUT_HORIZONTALPROFILEPARTICIPANTITEM: {
                if ("layout/horizontal_profile_participant_item_0".equals(tag)) {
                  return new ProfileCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for horizontal_profile_participant_item is invalid. Received: " + tag);
              }
              case  LAYOUT_HORIZONTALPROFILEPLACEHOLDERITEM: {
                if ("layout/horizontal_profile_placeholder_item_0".equals(tag)) {
                  return new ParticipantItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for horizontal_profile_placeholder_item is invalid. Received: " + tag);
              }
              case  LAYOUT_HORIZONTALRACEITEM: {
                if ("layout/horizontal_race_item_0".equals(tag)) {
                  return new NameSpacerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for horizontal_race_item is invalid. Received: " + tag);
              }
              case  LAYOUT_HORIZONTALRANKINGITEM: {
                if ("layout/horizontal_ranking_item_0".equals(tag)) {
                  return new ParticipantNameBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for horizontal_ranking_item is invalid. Received: " + tag);
              }
              case  LAYOUT_ITEMCOUNTRIES: {
                if ("layout/item_countries_0".equals(tag)) {
                  return new ItemCountriesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_countries is invalid. Received: " + tag);
              }
              case  LAYOUT_ITEMEMPTY: {
                if ("layout/item_empty_0".equals(tag)) {
                  return new ActionMessageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
              }
              case  LAYOUT_ITEMEVENTFILTERCOUNTRY: {
                if ("layout/item_event_filter_country_0".equals(tag)) {
                  return new CountryInputBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_event_filter_country is invalid. Received: " + tag);
              }
              case  LAYOUT_ITEMEVENTFILTERDATERANGE: {
                if ("layout/item_event_filter_date_range_0".equals(tag)) {
                  // Trace: item_event_filter_date_range is 89. It passes the first switch without
                  // a match, and here, with its "_0" tag, it becomes a DateRangeBinding; (89 - 1)
                  // / 50 = 1 confirms it would never reach the range switch below.
                  return new DateRangeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_event_filter_date_range is invalid. Received: " + tag);
              }
              case  LAYOUT_ITEMEVENTFILTERDISTANCE: {
                if ("layout/item_event_filter_distance_0".equals(tag)) {
                  return new SliderBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_event_filter_distance is invalid. Received: " + tag);
              }
              case  LAYOUT_ITEMEVENTFILTERRACESTATE: {
                if ("layout/item_event_filter_race_state_0".equals(tag)) {
                  return new SwitchItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_event_filter_race_state is invalid. Received: " + tag);
              }
              case  LAYOUT_ITEMEVENTFILTERSPORT: {
                if ("layout/item_event_filter_sport_0".equals(tag)) {
                  return new SportItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_event_filter_sport is invalid. Received: " + tag);
              }
              case  LAYOUT_ITEMEVENTSOVERVIEWHEADER: {
                if ("layout/item_events_overview_header_0".equals(tag)) {
                  return new ArrowRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_events_overview_header is invalid. Received: " + tag);
              }
              case  LAYOUT_ITEMEXPLOREHEADERIMAGE: {
                if ("layout/item_explore_header_image_0".equals(tag)) {
                  return new ImageCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_explore_header_image is invalid. Received: " + tag);
              }
              case  LAYOUT_ITEMEXPLOREHEADERMAP: {
                if ("layout/item_explore_header_map_0".equals(tag)) {
                  return new MapCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_explore_header_map is invalid. Received: " + tag);
              }
              case  LAYOUT_ITEMFAQ: {
                if ("layout/item_faq_0".equals(tag)) {
                  return new ArrowTitleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_faq is invalid. Received: " + tag);
              }
              case  LAYOUT_ITEMFAVORITESEMPTY: {
                if ("layout/item_favorites_empty_0".equals(tag)) {
                  return new ButtonCardsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_favorites_empty is invalid. Received: " + tag);
              }
              case  LAYOUT_ITEMFILTERBUTTON: {
                if ("layout/item_filter_button_0".equals(tag)) {
                  return new FilterButtonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_filter_button is invalid. Received: " + tag);
              }
              case  LAYOUT_ITEMFILTERDATEPICKER: {
                if ("layout/item_filter_date_picker_0".equals(tag)) {
                  return new SearchFieldBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_filter_date_picker is invalid. Received: " + tag);
              }
              case  LAYOUT_ITEMFILTERRANGESLIDER: {
                if ("layout/item_filter_range_slider_0".equals(tag)) {
                  // Last case of the second switch, for id 100. The next id, 101, is handled only
                  // through the range switch and createItemBinding.
                  return new RangeSliderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_filter_range_slider is invalid. Received: " + tag);
              }
        }
        // Layouts above 100 are handled by the helpers, 50 ids per group
        switch((localizedLayoutId - 1) / 50) {
            // Case 2 covers ids 101 to 150. For example, item_header is 106, and (106 - 1) / 50 =
            // 2 sends it to createItemBinding.
            case  2: {
                // The helper receives the local number rather than the R.layout id, plus the tag
                // already read and checked for null. Every id from 101 to 150 has a case there, so
                // for these ids the helper returns a binding or throws.
                return createItemBinding(component, view, localizedLayoutId, tag);
            }
            // Case 3 covers ids 151 to 174. For example, marker_poi is 160, and (160 - 1) / 50 =
            // 3.
            case  3: {
                // createSecondaryBinding holds a case for each id from 151 to 174, so this call
                // returns a binding or throws for every id it can receive here.
                return createSecondaryBinding(component, view, localizedLayoutId, tag);
            }
        }
    }
    // Reached when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Every number from 1 to 174
    // has a case that returns or throws, so known ids leave the method before this line.
    return null;
  }

  /**
   * Multi-view variant. It resolves only the three layouts whose bindings are built from a View
   * array, and answers null for everything else, including known single-view layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always safe to
    // read.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so an id missing from it gives 0 and ends
    // at return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read and checked. Tags on the other views in the array play
      // no part in choosing or validating the binding.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only local ids 6, 7 and 146 have cases here. A known layout such as activity_event_main
      // (1) matches none and returns null instead of throwing.
      switch(localizedLayoutId) {
        case  LAYOUT_BUTTONEVENT: {
          if ("layout/button_event_0".equals(tag)) {
            // Passes the whole caller array, unlike the single-view path, which builds a
            // one-element array around its root.
            return new IconTextBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for button_event is invalid. Received: " + tag);
        }
        case  LAYOUT_BUTTONPROFILESTATE: {
          if ("layout/button_profile_state_0".equals(tag)) {
            return new EventHeaderBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for button_profile_state is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSWITCH: {
          if ("layout/item_switch_0".equals(tag)) {
            // item_switch is 146, which places its single-view handling in createItemBinding. In
            // this overload it is matched directly.
            return new ToggleRowBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for item_switch is invalid. Received: " + tag);
        }
      }
    }
    // Returned for unknown layout ids, and also for known layouts other than the three array-built
    // ones, even when their tag is correct.
    return null;
  }

  /**
   * Builds bindings for local ids 101 to 150, and returns null for any other number. It is public,
   * so it can be called directly. It does no null check of its own: a null tag fails every
   * String.equals, so a matching id throws IllegalArgumentException ending in "Received: null",
   * not the RuntimeException getDataBinder uses.
   */
  public final ViewDataBinding createItemBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
      // Switches on the local number from INTERNAL_LAYOUT_ID_LOOKUP, not on an R.layout id.
      // Passing a raw resource id here would match no case and return null.
      switch(internalId) {
        case  LAYOUT_ITEMFILTERSLIDER: {
          if ("layout/item_filter_slider_0".equals(tag)) {
            // Trace: item_filter_slider is 101, the first id this helper owns. Its tag
            // "layout/item_filter_slider_0" produces a SliderBindingImpl.
            return new SliderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_slider is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERTEXTINPUT: {
          if ("layout/item_filter_text_input_0".equals(tag)) {
            return new SearchFieldBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_text_input is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERTEXTPICKER: {
          if ("layout/item_filter_text_picker_0".equals(tag)) {
            return new SearchFieldBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_text_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERTOGGLE: {
          if ("layout/item_filter_toggle_0".equals(tag)) {
            return new SwitchItemSecondBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_toggle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGLOBALPROFILEEXPLOREEVENTS: {
          if ("layout/item_global_profile_explore_events_0".equals(tag)) {
            return new CircleCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_global_profile_explore_events is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADER: {
          if ("layout/item_header_0".equals(tag)) {
            return new ActionRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADERBUTTON: {
          if ("layout/item_header_button_0".equals(tag)) {
            return new ButtonSpaceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADERCOUNTER: {
          if ("layout/item_header_counter_0".equals(tag)) {
            return new CountdownBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header_counter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADERSTATISTICS: {
          if ("layout/item_header_statistics_0".equals(tag)) {
            return new ValueFlowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHORIZONTALEVENTLIST: {
          if ("layout/item_horizontal_event_list_0".equals(tag)) {
            return new RecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_horizontal_event_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHORIZONTALINFOLIST: {
          if ("layout/item_horizontal_info_list_0".equals(tag)) {
            return new RecyclerBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for item_horizontal_info_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHORIZONTALSPONSORLIST: {
          if ("layout/item_horizontal_sponsor_list_0".equals(tag)) {
            return new SponsorListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_horizontal_sponsor_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHORIZONTALSPORTSLIST: {
          if ("layout/item_horizontal_sports_list_0".equals(tag)) {
            return new RecyclerBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for item_horizontal_sports_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINFO: {
          if ("layout/item_info_0".equals(tag)) {
            return new CardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGE: {
          if ("layout/item_language_0".equals(tag)) {
            return new LanguageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOADER: {
          if ("layout/item_loader_0".equals(tag)) {
            return new ProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_loader is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNORANKING: {
          if ("layout/item_no_ranking_0".equals(tag)) {
            return new StartItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_no_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONGENERAL: {
          if ("layout/item_notification_general_0".equals(tag)) {
            return new EventItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_general is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONHEADER: {
          if ("layout/item_notification_header_0".equals(tag)) {
            return new SingleTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONOFFICIALRESULTS: {
          if ("layout/item_notification_official_results_0".equals(tag)) {
            return new ActiveEventBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_official_results is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONPARTICIPANT: {
          if ("layout/item_notification_participant_0".equals(tag)) {
            return new EventItemBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_participant is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONPARTICIPANTFINISHED: {
          if ("layout/item_notification_participant_finished_0".equals(tag)) {
            return new EventCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_participant_finished is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONPARTICIPANTSTARTED: {
          if ("layout/item_notification_participant_started_0".equals(tag)) {
            return new ParticipantCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_participant_started is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOVERLAYDYNAMIC: {
          if ("layout/item_overlay_dynamic_0".equals(tag)) {
            return new OverlayImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_overlay_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOVERLAYIMAGE: {
          if ("layout/item_overlay_image_0".equals(tag)) {
            return new LoadingOverlayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_overlay_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOVERLAYNAME: {
          if ("layout/item_overlay_name_0".equals(tag)) {
            return new ParticipantRowBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_overlay_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARTICIPANT: {
          if ("layout/item_participant_0".equals(tag)) {
            return new ParticipantDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_participant is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARTICIPANTGLOBAL: {
          if ("layout/item_participant_global_0".equals(tag)) {
            return new ParticipantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_participant_global is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARTICIPANTRANKING: {
          if ("layout/item_participant_ranking_0".equals(tag)) {
            return new ParticipantCardBinding8(component, view);
          }
          throw new IllegalArgumentException("The tag for item_participant_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROGRAMRACE: {
          if ("layout/item_program_race_0".equals(tag)) {
            return new ListItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_program_race is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELFIEACTION: {
          if ("layout/item_selfie_action_0".equals(tag)) {
            return new EventTintBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selfie_action is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSBUTTON: {
          if ("layout/item_settings_button_0".equals(tag)) {
            return new EventItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSHEADER: {
          if ("layout/item_settings_header_0".equals(tag)) {
            return new SingleTextBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSIMAGE: {
          if ("layout/item_settings_image_0".equals(tag)) {
            return new InitialsProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSSPACE: {
          if ("layout/item_settings_space_0".equals(tag)) {
            return new SingleViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_space is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSSWITCH: {
          if ("layout/item_settings_switch_0".equals(tag)) {
            return new ToggleSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSUNIT: {
          if ("layout/item_settings_unit_0".equals(tag)) {
            return new CheckItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_unit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSUNITCONTAINER: {
          if ("layout/item_settings_unit_container_0".equals(tag)) {
            return new UnitTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_unit_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSVALUEBUTTON: {
          if ("layout/item_settings_value_button_0".equals(tag)) {
            return new SettingsRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_value_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSOCIALLINK: {
          if ("layout/item_social_link_0".equals(tag)) {
            return new LinkItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_social_link is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPLIT: {
          if ("layout/item_split_0".equals(tag)) {
            return new SplitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_split is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPLITHEADER: {
          if ("layout/item_split_header_0".equals(tag)) {
            return new SplitRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_split_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPLITSTARTTIME: {
          if ("layout/item_split_start_time_0".equals(tag)) {
            return new TimeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_split_start_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPONSOR: {
          if ("layout/item_sponsor_0".equals(tag)) {
            return new ImageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sponsor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTATISTICS: {
          if ("layout/item_statistics_0".equals(tag)) {
            return new ValueSubtitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSWITCH: {
          if ("layout/item_switch_0".equals(tag)) {
            // ToggleRowBinding is built from a View array, so the single root is wrapped.
            // getDataBinder(View[], ...) builds the same class from the caller's array.
            return new ToggleRowBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for item_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMELINEINFO: {
          if ("layout/item_timeline_info_0".equals(tag)) {
            return new CardSubtitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_timeline_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMELINESPONSOR: {
          if ("layout/item_timeline_sponsor_0".equals(tag)) {
            return new CardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_timeline_sponsor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMETABLE: {
          if ("layout/item_timetable_0".equals(tag)) {
            return new EventTimeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_timetable is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPDATEFEATURED: {
          if ("layout/item_update_featured_0".equals(tag)) {
            // Last case, 150. The next layout in order, item_update_general, belongs to
            // createSecondaryBinding.
            return new ItemEventCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_update_featured is invalid. Received: " + tag);
        }
      }
    // Reached for any id outside 101 to 150. For example, passing 151 returns null even though
    // createSecondaryBinding would build a binding for it.
    return null;
  }

  /**
   * Counterpart of createItemBinding for local ids 151 to 174, with the same contract. A matching
   * id with a wrong or null tag throws IllegalArgumentException, and any other id returns null.
   */
  public final ViewDataBinding createSecondaryBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
      // The cases cover every number from 151 to 174, so a call routed here by getDataBinder
      // always finds its case.
      switch(internalId) {
        case  LAYOUT_ITEMUPDATEGENERAL: {
          if ("layout/item_update_general_0".equals(tag)) {
            return new EventCardBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_update_general is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPDATEPARTICIPANTFINISHED: {
          if ("layout/item_update_participant_finished_0".equals(tag)) {
            return new ParticipantCardBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for item_update_participant_finished is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPDATEPARTICIPANTSTARTED: {
          if ("layout/item_update_participant_started_0".equals(tag)) {
            return new ParticipantCardBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for item_update_participant_started is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPDATESELFIE: {
          if ("layout/item_update_selfie_0".equals(tag)) {
            return new CardImageTimeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_update_selfie is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPDATESEMPTY: {
          if ("layout/item_updates_empty_0".equals(tag)) {
            // The tag follows the file name item_updates_empty, with updates in the plural. A tag
            // written as "layout/item_update_empty_0" would not match and would throw.
            return new IconTitleMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_updates_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEVENT: {
          if ("layout/list_item_event_0".equals(tag)) {
            return new EventHeaderBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_event is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMRACE: {
          if ("layout/list_item_race_0".equals(tag)) {
            return new EventItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_race is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMRACESPORT: {
          if ("layout/list_item_race_sport_0".equals(tag)) {
            return new DistanceItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_race_sport is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKERPARTICIPANT: {
          if ("layout/marker_participant_0".equals(tag)) {
            return new InitialsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for marker_participant is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKERPOI: {
          if ("layout/marker_poi_0".equals(tag)) {
            return new BorderedIconBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for marker_poi is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKERSTART: {
          if ("layout/marker_start_0".equals(tag)) {
            return new ImageBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for marker_start is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKERSTOP: {
          if ("layout/marker_stop_0".equals(tag)) {
            return new ImageOverlayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for marker_stop is invalid. Received: " + tag);
        }
        case  LAYOUT_OVERLAYMAP: {
          if ("layout/overlay_map_0".equals(tag)) {
            return new ParticipantOverlayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for overlay_map is invalid. Received: " + tag);
        }
        case  LAYOUT_OVERLAYSELFIE: {
          if ("layout/overlay_selfie_0".equals(tag)) {
            return new ParticipantHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for overlay_selfie is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGERITEMPARTICIPANT: {
          if ("layout/pager_item_participant_0".equals(tag)) {
            return new EventCardBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for pager_item_participant is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGERITEMTOUR: {
          if ("layout/pager_item_tour_0".equals(tag)) {
            return new ImageTitleBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for pager_item_tour is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTICIPANTDETAILAFTER: {
          if ("layout/participant_detail_after_0".equals(tag)) {
            return new ParticipantDetailBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for participant_detail_after is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTICIPANTDETAILBEFORE: {
          if ("layout/participant_detail_before_0".equals(tag)) {
            return new RaceStatsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for participant_detail_before is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTICIPANTDETAILDURING: {
          if ("layout/participant_detail_during_0".equals(tag)) {
            return new ParticipantDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for participant_detail_during is invalid. Received: " + tag);
        }
        case  LAYOUT_PININPUTINDICATOR: {
          if ("layout/pin_input_indicator_0".equals(tag)) {
            return new ContainerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for pin_input_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_PININPUTKEYBOARD: {
          if ("layout/pin_input_keyboard_0".equals(tag)) {
            return new EventDetailBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for pin_input_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_POIINFOBOTTOMSHEET: {
          if ("layout/poi_info_bottom_sheet_0".equals(tag)) {
            return new PoiInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for poi_info_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_SELFIECONFIRMATION: {
          if ("layout/selfie_confirmation_0".equals(tag)) {
            return new SelfieFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for selfie_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_STARTNUMBERINPUTLAYOUT: {
          if ("layout/start_number_input_layout_0".equals(tag)) {
            // Last case, 174, the highest local id. No layout in this class maps above it.
            return new StartNumberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for start_number_input_layout is invalid. Received: " + tag);
        }
      }
    // Reached for ids outside 151 to 174. A number from createItemBinding's range, such as 150,
    // comes back as null here.
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: it maps a root tag string straight to its R.layout
   * id, without the local number. For example, "layout/item_split_0" gives R.layout.item_split,
   * not 141. A null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns early for null, so the lookup below never has to deal with a null key.
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup.sKeys initialises that nested class on first use, so the
    // 174-entry map is built the first time this method runs, not when the outer class loads.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag the map does not contain yields null, which is turned into 0 here rather than unboxed
    // into a NullPointerException.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Returns the variable name for a binding variable number. Numbers 0 to 6 have names; any other
   * number, including negatives, yields null from SparseArray.get. The first call initialises
   * InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * The binding variable ids, in the order data binding numbers them; the bindings use these
   * numbers in setVariable.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 7 equals the seven puts below, so the array never grows.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // convertBrIdToString(0) gives "_all" and convertBrIdToString(6) gives "viewModel". A number
      // with no put here, such as 7, gives null.
      sKeys.put(0, "_all");
      sKeys.put(1, "event");
      sKeys.put(2, "participant");
      sKeys.put(3, "poi");
      sKeys.put(4, "split");
      sKeys.put(5, "stats");
      sKeys.put(6, "viewModel");
    }
  }

  /**
   * The root tag of each layout ("layout/<name>_0") and its layout id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Created with capacity 174, which HashMap rounds up to a 256-slot table with a resize
     * threshold of 256 × 0.75 = 192. The 174 entries therefore fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(174);

    static {
      // Each key must equal, character for character, the tag literal in the getDataBinder case
      // for the same layout. If one is edited and the other is not, getLayoutId and getDataBinder
      // would disagree about that layout. A repeated key would overwrite the earlier entry.
      sKeys.put("layout/activity_event_main_0", R.layout.activity_event_main);
      sKeys.put("layout/activity_events_list_0", R.layout.activity_events_list);
      sKeys.put("layout/activity_events_overview_main_0", R.layout.activity_events_overview_main);
      sKeys.put("layout/article_featured_0", R.layout.article_featured);
      sKeys.put("layout/article_general_0", R.layout.article_general);
      sKeys.put("layout/button_event_0", R.layout.button_event);
      sKeys.put("layout/button_profile_state_0", R.layout.button_profile_state);
      sKeys.put("layout/event_alert_dialog_0", R.layout.event_alert_dialog);
      sKeys.put("layout/event_alert_dialog_icon_0", R.layout.event_alert_dialog_icon);
      sKeys.put("layout/events_filter_bottom_sheet_0", R.layout.events_filter_bottom_sheet);
      sKeys.put("layout/filter_button_0", R.layout.filter_button);
      sKeys.put("layout/fragment_about_bottom_sheet_0", R.layout.fragment_about_bottom_sheet);
      sKeys.put("layout/fragment_article_bottom_sheet_0", R.layout.fragment_article_bottom_sheet);
      sKeys.put("layout/fragment_contact_bottom_sheet_0", R.layout.fragment_contact_bottom_sheet);
      sKeys.put("layout/fragment_country_list_0", R.layout.fragment_country_list);
      sKeys.put("layout/fragment_email_validation_0", R.layout.fragment_email_validation);
      sKeys.put("layout/fragment_event_detail_bottom_sheet_0", R.layout.fragment_event_detail_bottom_sheet);
      sKeys.put("layout/fragment_event_filter_0", R.layout.fragment_event_filter);
      sKeys.put("layout/fragment_events_filter_map_0", R.layout.fragment_events_filter_map);
      sKeys.put("layout/fragment_events_overview_0", R.layout.fragment_events_overview);
      sKeys.put("layout/fragment_explore_0", R.layout.fragment_explore);
      sKeys.put("layout/fragment_faq_article_bottom_sheet_0", R.layout.fragment_faq_article_bottom_sheet);
      sKeys.put("layout/fragment_find_participants_0", R.layout.fragment_find_participants);
      sKeys.put("layout/fragment_follow_pin_code_0", R.layout.fragment_follow_pin_code);
      sKeys.put("layout/fragment_following_0", R.layout.fragment_following);
      sKeys.put("layout/fragment_image_overlay_0", R.layout.fragment_image_overlay);
      sKeys.put("layout/fragment_newsletter_bottom_sheet_0", R.layout.fragment_newsletter_bottom_sheet);
      sKeys.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
      sKeys.put("layout/fragment_participant_detail_bottom_sheet_0", R.layout.fragment_participant_detail_bottom_sheet);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_anonymous_0", R.layout.fragment_profile_anonymous);
      sKeys.put("layout/fragment_profile_event_0", R.layout.fragment_profile_event);
      sKeys.put("layout/fragment_profile_global_0", R.layout.fragment_profile_global);
      sKeys.put("layout/fragment_profile_qr_bottom_sheet_0", R.layout.fragment_profile_qr_bottom_sheet);
      sKeys.put("layout/fragment_profile_setup_0", R.layout.fragment_profile_setup);
      sKeys.put("layout/fragment_profile_setup_image_0", R.layout.fragment_profile_setup_image);
      sKeys.put("layout/fragment_profile_setup_role_0", R.layout.fragment_profile_setup_role);
      sKeys.put("layout/fragment_profile_setup_start_number_0", R.layout.fragment_profile_setup_start_number);
      sKeys.put("layout/fragment_profile_start_number_bottom_sheet_0", R.layout.fragment_profile_start_number_bottom_sheet);
      sKeys.put("layout/fragment_program_bottom_sheet_0", R.layout.fragment_program_bottom_sheet);
      sKeys.put("layout/fragment_race_detail_bottom_sheet_0", R.layout.fragment_race_detail_bottom_sheet);
      sKeys.put("layout/fragment_race_finish_dialog_0", R.layout.fragment_race_finish_dialog);
      sKeys.put("layout/fragment_race_list_bottom_sheet_0", R.layout.fragment_race_list_bottom_sheet);
      sKeys.put("layout/fragment_ranking_filter_0", R.layout.fragment_ranking_filter);
      sKeys.put("layout/fragment_ranking_info_bottom_sheet_0", R.layout.fragment_ranking_info_bottom_sheet);
      sKeys.put("layout/fragment_ranking_list_0", R.layout.fragment_ranking_list);
      sKeys.put("layout/fragment_results_0", R.layout.fragment_results);
      sKeys.put("layout/fragment_saved_events_0", R.layout.fragment_saved_events);
      sKeys.put("layout/fragment_scan_qr_0", R.layout.fragment_scan_qr);
      sKeys.put("layout/fragment_search_events_0", R.layout.fragment_search_events);
      sKeys.put("layout/fragment_search_participants_0", R.layout.fragment_search_participants);
      sKeys.put("layout/fragment_search_rankings_0", R.layout.fragment_search_rankings);
      sKeys.put("layout/fragment_selfie_0", R.layout.fragment_selfie);
      sKeys.put("layout/fragment_selfie_action_bottom_sheet_0", R.layout.fragment_selfie_action_bottom_sheet);
      sKeys.put("layout/fragment_selfie_create_profile_bottom_sheet_0", R.layout.fragment_selfie_create_profile_bottom_sheet);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_settings_edit_profile_0", R.layout.fragment_settings_edit_profile);
      sKeys.put("layout/fragment_settings_edit_profile_country_0", R.layout.fragment_settings_edit_profile_country);
      sKeys.put("layout/fragment_settings_edit_profile_date_of_birth_0", R.layout.fragment_settings_edit_profile_date_of_birth);
      sKeys.put("layout/fragment_settings_edit_profile_email_0", R.layout.fragment_settings_edit_profile_email);
      sKeys.put("layout/fragment_settings_edit_profile_gender_0", R.layout.fragment_settings_edit_profile_gender);
      sKeys.put("layout/fragment_settings_edit_profile_name_0", R.layout.fragment_settings_edit_profile_name);
      sKeys.put("layout/fragment_settings_edit_profile_password_0", R.layout.fragment_settings_edit_profile_password);
      sKeys.put("layout/fragment_settings_edit_profile_role_0", R.layout.fragment_settings_edit_profile_role);
      sKeys.put("layout/fragment_settings_edit_profile_start_number_0", R.layout.fragment_settings_edit_profile_start_number);
      sKeys.put("layout/fragment_settings_pin_code_0", R.layout.fragment_settings_pin_code);
      sKeys.put("layout/fragment_settings_units_0", R.layout.fragment_settings_units);
      sKeys.put("layout/fragment_share_result_0", R.layout.fragment_share_result);
      sKeys.put("layout/fragment_shortcut_detail_bottom_sheet_0", R.layout.fragment_shortcut_detail_bottom_sheet);
      sKeys.put("layout/fragment_shortcut_list_0", R.layout.fragment_shortcut_list);
      sKeys.put("layout/fragment_sponsor_list_bottom_sheet_0", R.layout.fragment_sponsor_list_bottom_sheet);
      sKeys.put("layout/fragment_start_number_info_bottom_sheet_0", R.layout.fragment_start_number_info_bottom_sheet);
      sKeys.put("layout/fragment_timeline_0", R.layout.fragment_timeline);
      sKeys.put("layout/fragment_timetable_0", R.layout.fragment_timetable);
      sKeys.put("layout/fragment_tracking_map_0", R.layout.fragment_tracking_map);
      sKeys.put("layout/horizontal_add_participant_item_0", R.layout.horizontal_add_participant_item);
      sKeys.put("layout/horizontal_list_item_event_0", R.layout.horizontal_list_item_event);
      sKeys.put("layout/horizontal_list_item_show_all_0", R.layout.horizontal_list_item_show_all);
      sKeys.put("layout/horizontal_list_item_sport_0", R.layout.horizontal_list_item_sport);
      sKeys.put("layout/horizontal_participant_item_0", R.layout.horizontal_participant_item);
      sKeys.put("layout/horizontal_poi_item_0", R.layout.horizontal_poi_item);
      sKeys.put("layout/horizontal_profile_participant_item_0", R.layout.horizontal_profile_participant_item);
      sKeys.put("layout/horizontal_profile_placeholder_item_0", R.layout.horizontal_profile_placeholder_item);
      sKeys.put("layout/horizontal_race_item_0", R.layout.horizontal_race_item);
      sKeys.put("layout/horizontal_ranking_item_0", R.layout.horizontal_ranking_item);
      sKeys.put("layout/item_countries_0", R.layout.item_countries);
      sKeys.put("layout/item_empty_0", R.layout.item_empty);
      sKeys.put("layout/item_event_filter_country_0", R.layout.item_event_filter_country);
      sKeys.put("layout/item_event_filter_date_range_0", R.layout.item_event_filter_date_range);
      sKeys.put("layout/item_event_filter_distance_0", R.layout.item_event_filter_distance);
      sKeys.put("layout/item_event_filter_race_state_0", R.layout.item_event_filter_race_state);
      sKeys.put("layout/item_event_filter_sport_0", R.layout.item_event_filter_sport);
      sKeys.put("layout/item_events_overview_header_0", R.layout.item_events_overview_header);
      sKeys.put("layout/item_explore_header_image_0", R.layout.item_explore_header_image);
      sKeys.put("layout/item_explore_header_map_0", R.layout.item_explore_header_map);
      sKeys.put("layout/item_faq_0", R.layout.item_faq);
      sKeys.put("layout/item_favorites_empty_0", R.layout.item_favorites_empty);
      sKeys.put("layout/item_filter_button_0", R.layout.item_filter_button);
      sKeys.put("layout/item_filter_date_picker_0", R.layout.item_filter_date_picker);
      sKeys.put("layout/item_filter_range_slider_0", R.layout.item_filter_range_slider);
      sKeys.put("layout/item_filter_slider_0", R.layout.item_filter_slider);
      sKeys.put("layout/item_filter_text_input_0", R.layout.item_filter_text_input);
      sKeys.put("layout/item_filter_text_picker_0", R.layout.item_filter_text_picker);
      sKeys.put("layout/item_filter_toggle_0", R.layout.item_filter_toggle);
      sKeys.put("layout/item_global_profile_explore_events_0", R.layout.item_global_profile_explore_events);
      sKeys.put("layout/item_header_0", R.layout.item_header);
      sKeys.put("layout/item_header_button_0", R.layout.item_header_button);
      sKeys.put("layout/item_header_counter_0", R.layout.item_header_counter);
      sKeys.put("layout/item_header_statistics_0", R.layout.item_header_statistics);
      sKeys.put("layout/item_horizontal_event_list_0", R.layout.item_horizontal_event_list);
      sKeys.put("layout/item_horizontal_info_list_0", R.layout.item_horizontal_info_list);
      sKeys.put("layout/item_horizontal_sponsor_list_0", R.layout.item_horizontal_sponsor_list);
      sKeys.put("layout/item_horizontal_sports_list_0", R.layout.item_horizontal_sports_list);
      sKeys.put("layout/item_info_0", R.layout.item_info);
      sKeys.put("layout/item_language_0", R.layout.item_language);
      sKeys.put("layout/item_loader_0", R.layout.item_loader);
      sKeys.put("layout/item_no_ranking_0", R.layout.item_no_ranking);
      sKeys.put("layout/item_notification_general_0", R.layout.item_notification_general);
      sKeys.put("layout/item_notification_header_0", R.layout.item_notification_header);
      sKeys.put("layout/item_notification_official_results_0", R.layout.item_notification_official_results);
      sKeys.put("layout/item_notification_participant_0", R.layout.item_notification_participant);
      sKeys.put("layout/item_notification_participant_finished_0", R.layout.item_notification_participant_finished);
      sKeys.put("layout/item_notification_participant_started_0", R.layout.item_notification_participant_started);
      sKeys.put("layout/item_overlay_dynamic_0", R.layout.item_overlay_dynamic);
      sKeys.put("layout/item_overlay_image_0", R.layout.item_overlay_image);
      sKeys.put("layout/item_overlay_name_0", R.layout.item_overlay_name);
      sKeys.put("layout/item_participant_0", R.layout.item_participant);
      sKeys.put("layout/item_participant_global_0", R.layout.item_participant_global);
      sKeys.put("layout/item_participant_ranking_0", R.layout.item_participant_ranking);
      sKeys.put("layout/item_program_race_0", R.layout.item_program_race);
      sKeys.put("layout/item_selfie_action_0", R.layout.item_selfie_action);
      sKeys.put("layout/item_settings_button_0", R.layout.item_settings_button);
      sKeys.put("layout/item_settings_header_0", R.layout.item_settings_header);
      sKeys.put("layout/item_settings_image_0", R.layout.item_settings_image);
      sKeys.put("layout/item_settings_space_0", R.layout.item_settings_space);
      sKeys.put("layout/item_settings_switch_0", R.layout.item_settings_switch);
      sKeys.put("layout/item_settings_unit_0", R.layout.item_settings_unit);
      sKeys.put("layout/item_settings_unit_container_0", R.layout.item_settings_unit_container);
      sKeys.put("layout/item_settings_value_button_0", R.layout.item_settings_value_button);
      sKeys.put("layout/item_social_link_0", R.layout.item_social_link);
      sKeys.put("layout/item_split_0", R.layout.item_split);
      sKeys.put("layout/item_split_header_0", R.layout.item_split_header);
      sKeys.put("layout/item_split_start_time_0", R.layout.item_split_start_time);
      sKeys.put("layout/item_sponsor_0", R.layout.item_sponsor);
      sKeys.put("layout/item_statistics_0", R.layout.item_statistics);
      sKeys.put("layout/item_switch_0", R.layout.item_switch);
      sKeys.put("layout/item_timeline_info_0", R.layout.item_timeline_info);
      sKeys.put("layout/item_timeline_sponsor_0", R.layout.item_timeline_sponsor);
      sKeys.put("layout/item_timetable_0", R.layout.item_timetable);
      sKeys.put("layout/item_update_featured_0", R.layout.item_update_featured);
      sKeys.put("layout/item_update_general_0", R.layout.item_update_general);
      sKeys.put("layout/item_update_participant_finished_0", R.layout.item_update_participant_finished);
      sKeys.put("layout/item_update_participant_started_0", R.layout.item_update_participant_started);
      sKeys.put("layout/item_update_selfie_0", R.layout.item_update_selfie);
      sKeys.put("layout/item_updates_empty_0", R.layout.item_updates_empty);
      sKeys.put("layout/list_item_event_0", R.layout.list_item_event);
      sKeys.put("layout/list_item_race_0", R.layout.list_item_race);
      sKeys.put("layout/list_item_race_sport_0", R.layout.list_item_race_sport);
      sKeys.put("layout/marker_participant_0", R.layout.marker_participant);
      sKeys.put("layout/marker_poi_0", R.layout.marker_poi);
      sKeys.put("layout/marker_start_0", R.layout.marker_start);
      sKeys.put("layout/marker_stop_0", R.layout.marker_stop);
      sKeys.put("layout/overlay_map_0", R.layout.overlay_map);
      sKeys.put("layout/overlay_selfie_0", R.layout.overlay_selfie);
      sKeys.put("layout/pager_item_participant_0", R.layout.pager_item_participant);
      sKeys.put("layout/pager_item_tour_0", R.layout.pager_item_tour);
      sKeys.put("layout/participant_detail_after_0", R.layout.participant_detail_after);
      sKeys.put("layout/participant_detail_before_0", R.layout.participant_detail_before);
      sKeys.put("layout/participant_detail_during_0", R.layout.participant_detail_during);
      sKeys.put("layout/pin_input_indicator_0", R.layout.pin_input_indicator);
      sKeys.put("layout/pin_input_keyboard_0", R.layout.pin_input_keyboard);
      sKeys.put("layout/poi_info_bottom_sheet_0", R.layout.poi_info_bottom_sheet);
      sKeys.put("layout/selfie_confirmation_0", R.layout.selfie_confirmation);
      // Last of the 174 entries. The map, INTERNAL_LAYOUT_ID_LOOKUP and the layout constants all
      // list the same layouts in the same order.
      sKeys.put("layout/start_number_input_layout_0", R.layout.start_number_input_layout);
    }
  }
}
