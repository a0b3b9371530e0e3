/*
 * Maps Android layout resource ids to view-binding classes and back, so a data-binding runtime can
 * build the right binding object for an inflated view. A static table turns each layout id into a
 * small code from 1 to 77, and the single-view getDataBinder switches on that code, checks the
 * root view's tag against the one expected string and builds the matching binding class.
 * getLayoutId runs the same link the other way, from tag string to layout id, through a second
 * static table, and convertBrIdToString turns numeric binding variable ids into their names.
 * collectDependencies hands over mappers from library modules so layouts from those modules are
 * resolved too. Every table is filled once in static initializers and only read afterwards.
 */
package com.melsato.drama;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsato.drama.databinding.ActivityAddOrUpdateAddrBindingImpl;
import com.melsato.drama.databinding.ActivityAddressListBindingImpl;
import com.melsato.drama.databinding.ActivityAttentionListBindingImpl;
import com.melsato.drama.databinding.ActivityBackdoorBindingImpl;
import com.melsato.drama.databinding.ActivityBindPhoneBindingImpl;
import com.melsato.drama.databinding.ActivityDownloadBindingImpl;
import com.melsato.drama.databinding.ActivityDramaPersonBindingImpl;
import com.melsato.drama.databinding.ActivityFancieInfoBindingImpl;
import com.melsato.drama.databinding.ActivityFeedbackBindingImpl;
import com.melsato.drama.databinding.ActivityGiftListBindingImpl;
import com.melsato.drama.databinding.ActivityGoldConvertBindingImpl;
import com.melsato.drama.databinding.ActivityGoldGiftDetailsBindingImpl;
import com.melsato.drama.databinding.ActivityGoldOrderDetailBindingImpl;
import com.melsato.drama.databinding.ActivityGoldRuleBindingImpl;
import com.melsato.drama.databinding.ActivityGoldShopBindingImpl;
import com.melsato.drama.databinding.ActivityGoldSubmitOrderBindingImpl;
import com.melsato.drama.databinding.ActivityGoldWealthRecordBindingImpl;
import com.melsato.drama.databinding.ActivityHisListBindingImpl;
import com.melsato.drama.databinding.ActivityLoginBindingImpl;
import com.melsato.drama.databinding.ActivityMainBindingImpl;
import com.melsato.drama.databinding.ActivityMessageBindingImpl;
import com.melsato.drama.databinding.ActivityModifyAvatarBindingImpl;
import com.melsato.drama.databinding.ActivityMoreTypeBindingImpl;
import com.melsato.drama.databinding.ActivityMyLikeListBindingImpl;
import com.melsato.drama.databinding.ActivityPerfectInfoBindingImpl;
import com.melsato.drama.databinding.ActivityPersonalHomeBindingImpl;
import com.melsato.drama.databinding.ActivityPlayVideoBindingImpl;
import com.melsato.drama.databinding.ActivityReleaseBindingImpl;
import com.melsato.drama.databinding.ActivitySearchBindingImpl;
import com.melsato.drama.databinding.ActivitySearchResultListBindingImpl;
import com.melsato.drama.databinding.ActivitySettingBindingImpl;
import com.melsato.drama.databinding.ActivitySplashBindingImpl;
import com.melsato.drama.databinding.ActivitySvactivityBindingImpl;
import com.melsato.drama.databinding.ActivityTypeOrPersonListBindingImpl;
import com.melsato.drama.databinding.ActivityWebBindingImpl;
import com.melsato.drama.databinding.AdapterAddressItemBindingImpl;
import com.melsato.drama.databinding.DialogSelectPayTypeBindingImpl;
import com.melsato.drama.databinding.FragmentCpuBindingImpl;
import com.melsato.drama.databinding.FragmentFancierLookingBindingImpl;
import com.melsato.drama.databinding.FragmentGoldWealthRecordBindingImpl;
import com.melsato.drama.databinding.FragmentHomeBindingImpl;
import com.melsato.drama.databinding.FragmentLibraryBindingImpl;
import com.melsato.drama.databinding.FragmentMessageNotificationBindingImpl;
import com.melsato.drama.databinding.FragmentMessageSystemBindingImpl;
import com.melsato.drama.databinding.FragmentMineBindingImpl;
import com.melsato.drama.databinding.FragmentMineDynamicBindingImpl;
import com.melsato.drama.databinding.FragmentMineFansWatchedBindingImpl;
import com.melsato.drama.databinding.FragmentSearchResultListBindingImpl;
import com.melsato.drama.databinding.FragmentVideoBindingImpl;
import com.melsato.drama.databinding.FragmentVideoListBindingImpl;
import com.melsato.drama.databinding.ItemAttentionListBindingImpl;
import com.melsato.drama.databinding.ItemCheckAddressListBindingImpl;
import com.melsato.drama.databinding.ItemDramaNewsBindingImpl;
import com.melsato.drama.databinding.ItemDramaPersonBindingImpl;
import com.melsato.drama.databinding.ItemFancieCommentListBindingImpl;
import com.melsato.drama.databinding.ItemFancieListBindingImpl;
import com.melsato.drama.databinding.ItemFancieListImgBindingImpl;
import com.melsato.drama.databinding.ItemFancieListVideoBindingImpl;
import com.melsato.drama.databinding.ItemFancieLookListBindingImpl;
import com.melsato.drama.databinding.ItemGiftListBindingImpl;
import com.melsato.drama.databinding.ItemGoldConvertBindingImpl;
import com.melsato.drama.databinding.ItemGoldRecordBindingImpl;
import com.melsato.drama.databinding.ItemGoldSignBindingImpl;
import com.melsato.drama.databinding.ItemGoldTaskBindingImpl;
import com.melsato.drama.databinding.ItemHisOrHotSearchBindingImpl;
import com.melsato.drama.databinding.ItemImgListBindingImpl;
import com.melsato.drama.databinding.ItemLibraryTypeBindingImpl;
import com.melsato.drama.databinding.ItemLikeOrHistoryListBindingImpl;
import com.melsato.drama.databinding.ItemMessageNotificationListBindingImpl;
import com.melsato.drama.databinding.ItemMessageSystemListBindingImpl;
import com.melsato.drama.databinding.ItemMoreTypeBindingImpl;
import com.melsato.drama.databinding.ItemPlayVideoTogetherLookListBindingImpl;
import com.melsato.drama.databinding.ItemPlayVideoTogetherLookSmallListBindingImpl;
import com.melsato.drama.databinding.ItemVideoListAdBindingImpl;
import com.melsato.drama.databinding.ItemVideoListBindingImpl;
import com.melsato.drama.databinding.ItemVideoListHorizontalBindingImpl;
import com.melsato.drama.databinding.ItemXgVideoListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Central mapper for this module's binding layouts. It holds no instance state: every lookup goes
 * through static tables that are filled when the class loads, so any number of instances behave
 * the same. Adding a layout means keeping four things in step: a new positive code constant, a put
 * into layoutIdToCode, a switch case in the single-view getDataBinder with its tag string, and an
 * entry in InnerLayoutIdLookup with the same tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps an R.layout id to this class's own code from 1 to 77. SparseIntArray.get returns 0 for a
   * missing key, so 0 means "not one of this module's layouts" and no real code may ever be 0. The
   * capacity of 77 matches the number of puts in the static block.
   */
  private static final SparseIntArray layoutIdToCode = new SparseIntArray(77);
  /**
   * Codes are numbered from 1 in the same order as the puts and switch cases. They are
   * compile-time constants so they can serve as case labels in the switch; their exact values only
   * need to be unique and positive.
   */
  private static final int layoutCode1 = 1;
  private static final int layoutCode2 = 2;
  private static final int layoutCode3 = 3;
  private static final int layoutCode4 = 4;
  private static final int layoutCode5 = 5;
  private static final int layoutCode6 = 6;
  private static final int layoutCode7 = 7;
  private static final int layoutCode8 = 8;
  private static final int layoutCode9 = 9;
  private static final int layoutCode10 = 10;
  private static final int layoutCode11 = 11;
  private static final int layoutCode12 = 12;
  private static final int layoutCode13 = 13;
  private static final int layoutCode14 = 14;
  private static final int layoutCode15 = 15;
  private static final int layoutCode16 = 16;
  private static final int layoutCode17 = 17;
  private static final int layoutCode18 = 18;
  private static final int layoutCode19 = 19;
  private static final int layoutCode20 = 20;
  private static final int layoutCode21 = 21;
  private static final int layoutCode22 = 22;
  private static final int layoutCode23 = 23;
  private static final int layoutCode24 = 24;
  private static final int layoutCode25 = 25;
  private static final int layoutCode26 = 26;
  private static final int layoutCode27 = 27;
  private static final int layoutCode28 = 28;
  private static final int layoutCode29 = 29;
  private static final int layoutCode30 = 30;
  private static final int layoutCode31 = 31;
  private static final int layoutCode32 = 32;
  private static final int layoutCode33 = 33;
  private static final int layoutCode34 = 34;
  private static final int layoutCode35 = 35;
  private static final int layoutCode36 = 36;
  private static final int layoutCode37 = 37;
  private static final int layoutCode38 = 38;
  private static final int layoutCode39 = 39;
  private static final int layoutCode40 = 40;
  private static final int layoutCode41 = 41;
  private static final int layoutCode42 = 42;
  private static final int layoutCode43 = 43;
  private static final int layoutCode44 = 44;
  private static final int layoutCode45 = 45;
  private static final int layoutCode46 = 46;
  private static final int layoutCode47 = 47;
  private static final int layoutCode48 = 48;
  private static final int layoutCode49 = 49;
  private static final int layoutCode50 = 50;
  private static final int layoutCode51 = 51;
  private static final int layoutCode52 = 52;
  private static final int layoutCode53 = 53;
  private static final int layoutCode54 = 54;
  private static final int layoutCode55 = 55;
  private static final int layoutCode56 = 56;
  private static final int layoutCode57 = 57;
  private static final int layoutCode58 = 58;
  private static final int layoutCode59 = 59;
  private static final int layoutCode60 = 60;
  private static final int layoutCode61 = 61;
  private static final int layoutCode62 = 62;
  private static final int layoutCode63 = 63;
  private static final int layoutCode64 = 64;
  private static final int layoutCode65 = 65;
  private static final int layoutCode66 = 66;
  private static final int layoutCode67 = 67;
  private static final int layoutCode68 = 68;
  private static final int layoutCode69 = 69;
  private static final int layoutCode70 = 70;
  private static final int layoutCode71 = 71;
  private static final int layoutCode72 = 72;
  private static final int layoutCode73 = 73;
  private static final int layoutCode74 = 74;
  private static final int layoutCode75 = 75;
  private static final int layoutCode76 = 76;
  /**
   * Highest code; the count of 77 here must match the table capacity, the number of switch cases
   * and the number of tag entries in InnerLayoutIdLookup.
   */
  private static final int layoutCode77 = 77;
  static {
    // Static initializer runs once, when the class loads, before any method can read the table.
    // Each put links one resource id to one code, e.g. R.layout.activity_add_or_update_addr gets
    // code 1, which the switch below turns into ActivityAddOrUpdateAddrBindingImpl.
    layoutIdToCode.put(R.layout.activity_add_or_update_addr, layoutCode1);
    layoutIdToCode.put(R.layout.activity_address_list, layoutCode2);
    layoutIdToCode.put(R.layout.activity_attention_list, layoutCode3);
    layoutIdToCode.put(R.layout.activity_backdoor, layoutCode4);
    layoutIdToCode.put(R.layout.activity_bind_phone, layoutCode5);
    layoutIdToCode.put(R.layout.activity_download, layoutCode6);
    layoutIdToCode.put(R.layout.activity_drama_person, layoutCode7);
    layoutIdToCode.put(R.layout.activity_fancie_info, layoutCode8);
    layoutIdToCode.put(R.layout.activity_feedback, layoutCode9);
    layoutIdToCode.put(R.layout.activity_gift_list, layoutCode10);
    layoutIdToCode.put(R.layout.activity_gold_convert, layoutCode11);
    layoutIdToCode.put(R.layout.activity_gold_gift_details, layoutCode12);
    layoutIdToCode.put(R.layout.activity_gold_order_detail, layoutCode13);
    layoutIdToCode.put(R.layout.activity_gold_rule, layoutCode14);
    layoutIdToCode.put(R.layout.activity_gold_shop, layoutCode15);
    layoutIdToCode.put(R.layout.activity_gold_submit_order, layoutCode16);
    layoutIdToCode.put(R.layout.activity_gold_wealth_record, layoutCode17);
    layoutIdToCode.put(R.layout.activity_his_list, layoutCode18);
    layoutIdToCode.put(R.layout.activity_login, layoutCode19);
    // Code 20 for activity_main; a lookup of R.layout.activity_main returns 20 and reaches the
    // case that builds ActivityMainBindingImpl.
    layoutIdToCode.put(R.layout.activity_main, layoutCode20);
    layoutIdToCode.put(R.layout.activity_message, layoutCode21);
    layoutIdToCode.put(R.layout.activity_modify_avatar, layoutCode22);
    layoutIdToCode.put(R.layout.activity_more_type, layoutCode23);
    layoutIdToCode.put(R.layout.activity_my_like_list, layoutCode24);
    layoutIdToCode.put(R.layout.activity_perfect_info, layoutCode25);
    layoutIdToCode.put(R.layout.activity_personal_home, layoutCode26);
    layoutIdToCode.put(R.layout.activity_play_video, layoutCode27);
    layoutIdToCode.put(R.layout.activity_release, layoutCode28);
    layoutIdToCode.put(R.layout.activity_search, layoutCode29);
    layoutIdToCode.put(R.layout.activity_search_result_list, layoutCode30);
    layoutIdToCode.put(R.layout.activity_setting, layoutCode31);
    layoutIdToCode.put(R.layout.activity_splash, layoutCode32);
    layoutIdToCode.put(R.layout.activity_svactivity, layoutCode33);
    layoutIdToCode.put(R.layout.activity_type_or_person_list, layoutCode34);
    layoutIdToCode.put(R.layout.activity_web, layoutCode35);
    // From here the layout names change prefix (adapter, dialog, fragment, item), but the codes
    // simply continue in sequence; the prefix plays no part in the lookup.
    layoutIdToCode.put(R.layout.adapter_address_item, layoutCode36);
    layoutIdToCode.put(R.layout.dialog_select_pay_type, layoutCode37);
    layoutIdToCode.put(R.layout.fragment_cpu, layoutCode38);
    layoutIdToCode.put(R.layout.fragment_fancier_looking, layoutCode39);
    layoutIdToCode.put(R.layout.fragment_gold_wealth_record, layoutCode40);
    layoutIdToCode.put(R.layout.fragment_home, layoutCode41);
    layoutIdToCode.put(R.layout.fragment_library, layoutCode42);
    layoutIdToCode.put(R.layout.fragment_message_notification, layoutCode43);
    layoutIdToCode.put(R.layout.fragment_message_system, layoutCode44);
    layoutIdToCode.put(R.layout.fragment_mine, layoutCode45);
    layoutIdToCode.put(R.layout.fragment_mine_dynamic, layoutCode46);
    layoutIdToCode.put(R.layout.fragment_mine_fans_watched, layoutCode47);
    layoutIdToCode.put(R.layout.fragment_search_result_list, layoutCode48);
    layoutIdToCode.put(R.layout.fragment_video, layoutCode49);
    layoutIdToCode.put(R.layout.fragment_video_list, layoutCode50);
    layoutIdToCode.put(R.layout.item_attention_list, layoutCode51);
    layoutIdToCode.put(R.layout.item_check_address_list, layoutCode52);
    layoutIdToCode.put(R.layout.item_drama_news, layoutCode53);
    layoutIdToCode.put(R.layout.item_drama_person, layoutCode54);
    layoutIdToCode.put(R.layout.item_fancie_comment_list, layoutCode55);
    layoutIdToCode.put(R.layout.item_fancie_list, layoutCode56);
    layoutIdToCode.put(R.layout.item_fancie_list_img, layoutCode57);
    layoutIdToCode.put(R.layout.item_fancie_list_video, layoutCode58);
    layoutIdToCode.put(R.layout.item_fancie_look_list, layoutCode59);
    layoutIdToCode.put(R.layout.item_gift_list, layoutCode60);
    layoutIdToCode.put(R.layout.item_gold_convert, layoutCode61);
    layoutIdToCode.put(R.layout.item_gold_record, layoutCode62);
    layoutIdToCode.put(R.layout.item_gold_sign, layoutCode63);
    layoutIdToCode.put(R.layout.item_gold_task, layoutCode64);
    layoutIdToCode.put(R.layout.item_his_or_hot_search, layoutCode65);
    layoutIdToCode.put(R.layout.item_img_list, layoutCode66);
    layoutIdToCode.put(R.layout.item_library_type, layoutCode67);
    layoutIdToCode.put(R.layout.item_like_or_history_list, layoutCode68);
    layoutIdToCode.put(R.layout.item_message_notification_list, layoutCode69);
    layoutIdToCode.put(R.layout.item_message_system_list, layoutCode70);
    layoutIdToCode.put(R.layout.item_more_type, layoutCode71);
    layoutIdToCode.put(R.layout.item_play_video_together_look_list, layoutCode72);
    layoutIdToCode.put(R.layout.item_play_video_together_look_small_list, layoutCode73);
    layoutIdToCode.put(R.layout.item_video_list, layoutCode74);
    layoutIdToCode.put(R.layout.item_video_list_ad, layoutCode75);
    layoutIdToCode.put(R.layout.item_video_list_horizontal, layoutCode76);
    // Last put; code 77 pairs with the final switch case and the final entry of
    // InnerLayoutIdLookup.
    layoutIdToCode.put(R.layout.item_xg_video_list, layoutCode77);
  }

  /**
   * Lists the binding mappers of library modules this module builds on. A layout id or tag that
   * this class does not know (lookups give 0 or null) can then be handled by one of these mappers
   * instead.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 5 equals the number of mappers added below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // Mapper for the data-binding base adapters library, which covers binding adapters and
    // variable ids shared across modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper for a further SDK module, so that module's own binding layouts can be resolved too.
    result.add(new com.jallazo.sdk.DataBinderMapperImpl());
    // Mapper for the com.chad.library RecyclerView adapter module.
    result.add(new com.chad.library.DataBinderMapperImpl());
    // Mapper for the binding-collection-adapter core module.
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    // Mapper for the RecyclerView part of the binding-collection-adapter library; it is a separate
    // module from the core one above and so needs its own mapper.
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    // A fresh list and fresh mapper instances are made on each call; nothing is cached here.
    return result;
  }

  /**
   * Builds the binding for a single-root layout. The layout id is first turned into a local code;
   * 0 (unknown id) skips straight to returning null. For a known code the root view's tag must be
   * the exact string for that layout, for example layoutId R.layout.activity_login gives code 19,
   * the tag must equal "layout/activity_login_0", and the result is a new ActivityLoginBindingImpl
   * built from the given component and view. A missing tag throws RuntimeException; a wrong tag
   * throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put into the table gives 0, as does any id from another module, so no
    // exception comes from this lookup.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    // Only positive codes are real entries; 0 falls through to the null return at the end.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views from other modules
      // are never checked against this module's tag strings.
      final Object tag = view.getTag();
      // A known layout whose view has no tag cannot be matched to any binding class, so this fails
      // hard instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value stored in layoutIdToCode, 1 to 77, has its own case, and every case either
      // returns a binding or throws, so control never reaches past the switch for a positive code.
      // There is no default case for that reason.
      switch(localizedLayoutId) {
        // Code 1, activity_add_or_update_addr. This case shows the pattern all 77 cases share:
        // compare the tag, build the binding, or throw with the layout name and the tag received.
        case  layoutCode1: {
          // equals is called on the string constant, not on the tag, so a tag of any type is
          // compared safely; a non-String tag simply does not match and reaches the throw.
          if ("layout/activity_add_or_update_addr_0".equals(tag)) {
            // The component passed in is handed to the binding unchanged, along with the root view
            // whose tag was just matched.
            return new ActivityAddOrUpdateAddrBindingImpl(component, view);
          }
          // Reached when the layout id is known but the view carries another tag, e.g. a view
          // inflated from a different layout; the message repeats the tag received to help trace
          // the mismatch.
          throw new IllegalArgumentException("The tag for activity_add_or_update_addr is invalid. Received: " + tag);
        }
        case  layoutCode2: {
          if ("layout/activity_address_list_0".equals(tag)) {
            return new ActivityAddressListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_list is invalid. Received: " + tag);
        }
        case  layoutCode3: {
          if ("layout/activity_attention_list_0".equals(tag)) {
            return new ActivityAttentionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_attention_list is invalid. Received: " + tag);
        }
        case  layoutCode4: {
          if ("layout/activity_backdoor_0".equals(tag)) {
            return new ActivityBackdoorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_backdoor is invalid. Received: " + tag);
        }
        case  layoutCode5: {
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  layoutCode6: {
          if ("layout/activity_download_0".equals(tag)) {
            return new ActivityDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download is invalid. Received: " + tag);
        }
        case  layoutCode7: {
          if ("layout/activity_drama_person_0".equals(tag)) {
            return new ActivityDramaPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drama_person is invalid. Received: " + tag);
        }
        case  layoutCode8: {
          if ("layout/activity_fancie_info_0".equals(tag)) {
            return new ActivityFancieInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fancie_info is invalid. Received: " + tag);
        }
        case  layoutCode9: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  layoutCode10: {
          if ("layout/activity_gift_list_0".equals(tag)) {
            return new ActivityGiftListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gift_list is invalid. Received: " + tag);
        }
        case  layoutCode11: {
          if ("layout/activity_gold_convert_0".equals(tag)) {
            return new ActivityGoldConvertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gold_convert is invalid. Received: " + tag);
        }
        case  layoutCode12: {
          if ("layout/activity_gold_gift_details_0".equals(tag)) {
            return new ActivityGoldGiftDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gold_gift_details is invalid. Received: " + tag);
        }
        case  layoutCode13: {
          if ("layout/activity_gold_order_detail_0".equals(tag)) {
            return new ActivityGoldOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gold_order_detail is invalid. Received: " + tag);
        }
        case  layoutCode14: {
          if ("layout/activity_gold_rule_0".equals(tag)) {
            return new ActivityGoldRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gold_rule is invalid. Received: " + tag);
        }
        case  layoutCode15: {
          if ("layout/activity_gold_shop_0".equals(tag)) {
            return new ActivityGoldShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gold_shop is invalid. Received: " + tag);
        }
        case  layoutCode16: {
          if ("layout/activity_gold_submit_order_0".equals(tag)) {
            return new ActivityGoldSubmitOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gold_submit_order is invalid. Received: " + tag);
        }
        case  layoutCode17: {
          if ("layout/activity_gold_wealth_record_0".equals(tag)) {
            return new ActivityGoldWealthRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gold_wealth_record is invalid. Received: " + tag);
        }
        case  layoutCode18: {
          if ("layout/activity_his_list_0".equals(tag)) {
            return new ActivityHisListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_his_list is invalid. Received: " + tag);
        }
        // Code 19, activity_login: layoutId R.layout.activity_login with tag
        // "layout/activity_login_0" returns a new ActivityLoginBindingImpl; any other tag on that
        // view throws.
        case  layoutCode19: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Code 20, activity_main, the case reached by the activity_main entry in the static block.
        case  layoutCode20: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  layoutCode21: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  layoutCode22: {
          if ("layout/activity_modify_avatar_0".equals(tag)) {
            return new ActivityModifyAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_avatar is invalid. Received: " + tag);
        }
        case  layoutCode23: {
          if ("layout/activity_more_type_0".equals(tag)) {
            return new ActivityMoreTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_type is invalid. Received: " + tag);
        }
        case  layoutCode24: {
          if ("layout/activity_my_like_list_0".equals(tag)) {
            return new ActivityMyLikeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_like_list is invalid. Received: " + tag);
        }
        case  layoutCode25: {
          if ("layout/activity_perfect_info_0".equals(tag)) {
            return new ActivityPerfectInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_perfect_info is invalid. Received: " + tag);
        }
        case  layoutCode26: {
          if ("layout/activity_personal_home_0".equals(tag)) {
            return new ActivityPersonalHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_home is invalid. Received: " + tag);
        }
        case  layoutCode27: {
          if ("layout/activity_play_video_0".equals(tag)) {
            return new ActivityPlayVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_video is invalid. Received: " + tag);
        }
        case  layoutCode28: {
          if ("layout/activity_release_0".equals(tag)) {
            return new ActivityReleaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_release is invalid. Received: " + tag);
        }
        case  layoutCode29: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  layoutCode30: {
          if ("layout/activity_search_result_list_0".equals(tag)) {
            return new ActivitySearchResultListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_result_list is invalid. Received: " + tag);
        }
        case  layoutCode31: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  layoutCode32: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  layoutCode33: {
          if ("layout/activity_svactivity_0".equals(tag)) {
            return new ActivitySvactivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_svactivity is invalid. Received: " + tag);
        }
        case  layoutCode34: {
          if ("layout/activity_type_or_person_list_0".equals(tag)) {
            return new ActivityTypeOrPersonListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_type_or_person_list is invalid. Received: " + tag);
        }
        case  layoutCode35: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        // Code 36, the only layout with the adapter prefix; its tag still follows the same
        // "layout/<name>_0" form as the others.
        case  layoutCode36: {
          if ("layout/adapter_address_item_0".equals(tag)) {
            return new AdapterAddressItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_address_item is invalid. Received: " + tag);
        }
        // Code 37, the only layout with the dialog prefix, bound the same way as the activity
        // layouts.
        case  layoutCode37: {
          if ("layout/dialog_select_pay_type_0".equals(tag)) {
            return new DialogSelectPayTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_pay_type is invalid. Received: " + tag);
        }
        // Code 38 opens the fragment layouts, which run up to code 50; they are matched exactly
        // like the activity layouts.
        case  layoutCode38: {
          if ("layout/fragment_cpu_0".equals(tag)) {
            return new FragmentCpuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cpu is invalid. Received: " + tag);
        }
        case  layoutCode39: {
          if ("layout/fragment_fancier_looking_0".equals(tag)) {
            return new FragmentFancierLookingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fancier_looking is invalid. Received: " + tag);
        }
        case  layoutCode40: {
          if ("layout/fragment_gold_wealth_record_0".equals(tag)) {
            return new FragmentGoldWealthRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gold_wealth_record is invalid. Received: " + tag);
        }
        case  layoutCode41: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  layoutCode42: {
          if ("layout/fragment_library_0".equals(tag)) {
            return new FragmentLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_library is invalid. Received: " + tag);
        }
        case  layoutCode43: {
          if ("layout/fragment_message_notification_0".equals(tag)) {
            return new FragmentMessageNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_notification is invalid. Received: " + tag);
        }
        case  layoutCode44: {
          if ("layout/fragment_message_system_0".equals(tag)) {
            return new FragmentMessageSystemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_system is invalid. Received: " + tag);
        }
        case  layoutCode45: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  layoutCode46: {
          if ("layout/fragment_mine_dynamic_0".equals(tag)) {
            return new FragmentMineDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_dynamic is invalid. Received: " + tag);
        }
        case  layoutCode47: {
          if ("layout/fragment_mine_fans_watched_0".equals(tag)) {
            return new FragmentMineFansWatchedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_fans_watched is invalid. Received: " + tag);
        }
        case  layoutCode48: {
          if ("layout/fragment_search_result_list_0".equals(tag)) {
            return new FragmentSearchResultListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result_list is invalid. Received: " + tag);
        }
        case  layoutCode49: {
          if ("layout/fragment_video_0".equals(tag)) {
            return new FragmentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
        case  layoutCode50: {
          if ("layout/fragment_video_list_0".equals(tag)) {
            return new FragmentVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_list is invalid. Received: " + tag);
        }
        // Code 51 opens the item layouts, which run to the last code, 77.
        case  layoutCode51: {
          if ("layout/item_attention_list_0".equals(tag)) {
            return new ItemAttentionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_attention_list is invalid. Received: " + tag);
        }
        case  layoutCode52: {
          if ("layout/item_check_address_list_0".equals(tag)) {
            return new ItemCheckAddressListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_check_address_list is invalid. Received: " + tag);
        }
        case  layoutCode53: {
          if ("layout/item_drama_news_0".equals(tag)) {
            return new ItemDramaNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drama_news is invalid. Received: " + tag);
        }
        case  layoutCode54: {
          if ("layout/item_drama_person_0".equals(tag)) {
            return new ItemDramaPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drama_person is invalid. Received: " + tag);
        }
        case  layoutCode55: {
          if ("layout/item_fancie_comment_list_0".equals(tag)) {
            return new ItemFancieCommentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fancie_comment_list is invalid. Received: " + tag);
        }
        case  layoutCode56: {
          if ("layout/item_fancie_list_0".equals(tag)) {
            return new ItemFancieListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fancie_list is invalid. Received: " + tag);
        }
        case  layoutCode57: {
          if ("layout/item_fancie_list_img_0".equals(tag)) {
            return new ItemFancieListImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fancie_list_img is invalid. Received: " + tag);
        }
        case  layoutCode58: {
          if ("layout/item_fancie_list_video_0".equals(tag)) {
            return new ItemFancieListVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fancie_list_video is invalid. Received: " + tag);
        }
        case  layoutCode59: {
          if ("layout/item_fancie_look_list_0".equals(tag)) {
            return new ItemFancieLookListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fancie_look_list is invalid. Received: " + tag);
        }
        case  layoutCode60: {
          if ("layout/item_gift_list_0".equals(tag)) {
            return new ItemGiftListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gift_list is invalid. Received: " + tag);
        }
        case  layoutCode61: {
          if ("layout/item_gold_convert_0".equals(tag)) {
            return new ItemGoldConvertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gold_convert is invalid. Received: " + tag);
        }
        case  layoutCode62: {
          if ("layout/item_gold_record_0".equals(tag)) {
            return new ItemGoldRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gold_record is invalid. Received: " + tag);
        }
        case  layoutCode63: {
          if ("layout/item_gold_sign_0".equals(tag)) {
            return new ItemGoldSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gold_sign is invalid. Received: " + tag);
        }
        case  layoutCode64: {
          if ("layout/item_gold_task_0".equals(tag)) {
            return new ItemGoldTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gold_task is invalid. Received: " + tag);
        }
        case  layoutCode65: {
          if ("layout/item_his_or_hot_search_0".equals(tag)) {
            return new ItemHisOrHotSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_his_or_hot_search is invalid. Received: " + tag);
        }
        case  layoutCode66: {
          if ("layout/item_img_list_0".equals(tag)) {
            return new ItemImgListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_img_list is invalid. Received: " + tag);
        }
        case  layoutCode67: {
          if ("layout/item_library_type_0".equals(tag)) {
            return new ItemLibraryTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_library_type is invalid. Received: " + tag);
        }
        case  layoutCode68: {
          if ("layout/item_like_or_history_list_0".equals(tag)) {
            return new ItemLikeOrHistoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_like_or_history_list is invalid. Received: " + tag);
        }
        case  layoutCode69: {
          if ("layout/item_message_notification_list_0".equals(tag)) {
            return new ItemMessageNotificationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_notification_list is invalid. Received: " + tag);
        }
        case  layoutCode70: {
          if ("layout/item_message_system_list_0".equals(tag)) {
            return new ItemMessageSystemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_system_list is invalid. Received: " + tag);
        }
        case  layoutCode71: {
          if ("layout/item_more_type_0".equals(tag)) {
            return new ItemMoreTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_more_type is invalid. Received: " + tag);
        }
        case  layoutCode72: {
          if ("layout/item_play_video_together_look_list_0".equals(tag)) {
            return new ItemPlayVideoTogetherLookListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_play_video_together_look_list is invalid. Received: " + tag);
        }
        case  layoutCode73: {
          if ("layout/item_play_video_together_look_small_list_0".equals(tag)) {
            return new ItemPlayVideoTogetherLookSmallListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_play_video_together_look_small_list is invalid. Received: " + tag);
        }
        case  layoutCode74: {
          if ("layout/item_video_list_0".equals(tag)) {
            return new ItemVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_list is invalid. Received: " + tag);
        }
        // Code 75, item_video_list_ad. In the switch it follows item_video_list (74) and comes
        // before item_video_list_horizontal (76), the same order as in the static block.
        case  layoutCode75: {
          if ("layout/item_video_list_ad_0".equals(tag)) {
            return new ItemVideoListAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_list_ad is invalid. Received: " + tag);
        }
        case  layoutCode76: {
          if ("layout/item_video_list_horizontal_0".equals(tag)) {
            return new ItemVideoListHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_list_horizontal is invalid. Received: " + tag);
        }
        // Code 77, the last case; a new layout would add code 78 after it.
        case  layoutCode77: {
          if ("layout/item_xg_video_list_0".equals(tag)) {
            return new ItemXgVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xg_video_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id gave code 0, i.e. it is not one of this module's layouts;
    // null tells the caller this mapper has no binding for it.
    return null;
  }

  /**
   * Variant for layouts whose root is several views. After the same id lookup and tag check it
   * returns null for every input, known layout or not, so none of this module's 77 layouts is
   * bound through this path. Its only other outcome is the RuntimeException for a known layout
   * whose first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to read a tag from, so it returns null before any
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view variant; unknown ids give 0.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same failure as the single-view path when a known layout's view has no tag.
        throw new RuntimeException("view must have a tag");
      }
      // No case exists here for any code, so a known layout with a tag still returns null.
      return null;
    }
    // Unknown layout id: null, as in the single-view variant.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag to its layout resource id, using InnerLayoutIdLookup.
   * For example "layout/fragment_home_0" returns R.layout.fragment_home. Both a null tag and an
   * unknown tag return 0, so callers cannot tell these two cases apart from the result.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null check up front keeps null out of the map lookup and gives the same 0 as a miss.
    if (tag == null) {
      return 0;
    }
    // The key has to match exactly, including the "layout/" prefix and "_0" suffix;
    // "layout/fragment_home" without the suffix is a miss.
    Integer tmpCode = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss gives a null Integer; it is turned into 0 here rather than unboxed, which would throw
    // a NullPointerException.
    return tmpCode == null ? 0 : tmpCode;
  }

  /**
   * Turns a numeric binding variable id into its name using InnerBrLookup, e.g. 1 gives "bean" and
   * 5 gives "view". An id with no entry returns null, since SparseArray.get returns null for
   * missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The result is passed back as is, so callers get null for any id outside 0 to 5.
    String tmpBr = InnerBrLookup.sKeys.get(localId);
    return tmpBr;
  }

  /**
   * Table from binding variable ids to their names. It is public and static so it can be read
   * without an instance of the mapper, and it is filled once when the nested class loads, which
   * happens on the first use of sKeys.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 6 matches the six entries put below, ids 0 through 5.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);
    static {
      // Id 0 maps to "_all", the name the data-binding runtime uses for the id meaning every
      // variable at once, not a variable declared in a layout.
      sKeys.put(0, "_all");
      // Ids 1 to 5 are variable names used in this module's layouts; the ids run in the same
      // alphabetical order as the names.
      sKeys.put(1, "bean");
      sKeys.put(2, "itemBean");
      sKeys.put(3, "str");
      sKeys.put(4, "videoList");
      // Last entry; an id of 6 or more finds nothing and yields null from convertBrIdToString.
      sKeys.put(5, "view");
    }

    /**
     * Private constructor: the class only holds its static table and is never created.
     */
    private InnerBrLookup() {}
  }

  /**
   * Table from root-view tag strings to layout resource ids, used by getLayoutId. Its keys are the
   * same 77 strings that the single-view getDataBinder compares tags against, so a tag found here
   * names a layout that also has a code in layoutIdToCode.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Sized for the 77 entries put below. It is a plain HashMap filled in the static block and
     * only read afterwards.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(77);
    static {
      // Each key is "layout/" plus the layout name plus "_0", the same string the matching switch
      // case compares against; here it resolves to R.layout.activity_add_or_update_addr, the
      // layout with code 1.
      sKeys.put("layout/activity_add_or_update_addr_0", R.layout.activity_add_or_update_addr);
      sKeys.put("layout/activity_address_list_0", R.layout.activity_address_list);
      sKeys.put("layout/activity_attention_list_0", R.layout.activity_attention_list);
      sKeys.put("layout/activity_backdoor_0", R.layout.activity_backdoor);
      sKeys.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      sKeys.put("layout/activity_download_0", R.layout.activity_download);
      sKeys.put("layout/activity_drama_person_0", R.layout.activity_drama_person);
      sKeys.put("layout/activity_fancie_info_0", R.layout.activity_fancie_info);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_gift_list_0", R.layout.activity_gift_list);
      sKeys.put("layout/activity_gold_convert_0", R.layout.activity_gold_convert);
      sKeys.put("layout/activity_gold_gift_details_0", R.layout.activity_gold_gift_details);
      sKeys.put("layout/activity_gold_order_detail_0", R.layout.activity_gold_order_detail);
      sKeys.put("layout/activity_gold_rule_0", R.layout.activity_gold_rule);
      sKeys.put("layout/activity_gold_shop_0", R.layout.activity_gold_shop);
      sKeys.put("layout/activity_gold_submit_order_0", R.layout.activity_gold_submit_order);
      sKeys.put("layout/activity_gold_wealth_record_0", R.layout.activity_gold_wealth_record);
      sKeys.put("layout/activity_his_list_0", R.layout.activity_his_list);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_message_0", R.layout.activity_message);
      sKeys.put("layout/activity_modify_avatar_0", R.layout.activity_modify_avatar);
      sKeys.put("layout/activity_more_type_0", R.layout.activity_more_type);
      sKeys.put("layout/activity_my_like_list_0", R.layout.activity_my_like_list);
      sKeys.put("layout/activity_perfect_info_0", R.layout.activity_perfect_info);
      sKeys.put("layout/activity_personal_home_0", R.layout.activity_personal_home);
      sKeys.put("layout/activity_play_video_0", R.layout.activity_play_video);
      sKeys.put("layout/activity_release_0", R.layout.activity_release);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_search_result_list_0", R.layout.activity_search_result_list);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_svactivity_0", R.layout.activity_svactivity);
      sKeys.put("layout/activity_type_or_person_list_0", R.layout.activity_type_or_person_list);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/adapter_address_item_0", R.layout.adapter_address_item);
      sKeys.put("layout/dialog_select_pay_type_0", R.layout.dialog_select_pay_type);
      sKeys.put("layout/fragment_cpu_0", R.layout.fragment_cpu);
      sKeys.put("layout/fragment_fancier_looking_0", R.layout.fragment_fancier_looking);
      sKeys.put("layout/fragment_gold_wealth_record_0", R.layout.fragment_gold_wealth_record);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_library_0", R.layout.fragment_library);
      sKeys.put("layout/fragment_message_notification_0", R.layout.fragment_message_notification);
      sKeys.put("layout/fragment_message_system_0", R.layout.fragment_message_system);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_mine_dynamic_0", R.layout.fragment_mine_dynamic);
      sKeys.put("layout/fragment_mine_fans_watched_0", R.layout.fragment_mine_fans_watched);
      sKeys.put("layout/fragment_search_result_list_0", R.layout.fragment_search_result_list);
      sKeys.put("layout/fragment_video_0", R.layout.fragment_video);
      sKeys.put("layout/fragment_video_list_0", R.layout.fragment_video_list);
      sKeys.put("layout/item_attention_list_0", R.layout.item_attention_list);
      sKeys.put("layout/item_check_address_list_0", R.layout.item_check_address_list);
      sKeys.put("layout/item_drama_news_0", R.layout.item_drama_news);
      sKeys.put("layout/item_drama_person_0", R.layout.item_drama_person);
      sKeys.put("layout/item_fancie_comment_list_0", R.layout.item_fancie_comment_list);
      sKeys.put("layout/item_fancie_list_0", R.layout.item_fancie_list);
      sKeys.put("layout/item_fancie_list_img_0", R.layout.item_fancie_list_img);
      sKeys.put("layout/item_fancie_list_video_0", R.layout.item_fancie_list_video);
      sKeys.put("layout/item_fancie_look_list_0", R.layout.item_fancie_look_list);
      sKeys.put("layout/item_gift_list_0", R.layout.item_gift_list);
      sKeys.put("layout/item_gold_convert_0", R.layout.item_gold_convert);
      sKeys.put("layout/item_gold_record_0", R.layout.item_gold_record);
      sKeys.put("layout/item_gold_sign_0", R.layout.item_gold_sign);
      sKeys.put("layout/item_gold_task_0", R.layout.item_gold_task);
      sKeys.put("layout/item_his_or_hot_search_0", R.layout.item_his_or_hot_search);
      sKeys.put("layout/item_img_list_0", R.layout.item_img_list);
      sKeys.put("layout/item_library_type_0", R.layout.item_library_type);
      sKeys.put("layout/item_like_or_history_list_0", R.layout.item_like_or_history_list);
      sKeys.put("layout/item_message_notification_list_0", R.layout.item_message_notification_list);
      sKeys.put("layout/item_message_system_list_0", R.layout.item_message_system_list);
      sKeys.put("layout/item_more_type_0", R.layout.item_more_type);
      sKeys.put("layout/item_play_video_together_look_list_0", R.layout.item_play_video_together_look_list);
      sKeys.put("layout/item_play_video_together_look_small_list_0", R.layout.item_play_video_together_look_small_list);
      sKeys.put("layout/item_video_list_0", R.layout.item_video_list);
      sKeys.put("layout/item_video_list_ad_0", R.layout.item_video_list_ad);
      sKeys.put("layout/item_video_list_horizontal_0", R.layout.item_video_list_horizontal);
      // Last entry, matching code 77 and the final switch case; a new layout needs its tag here as
      // well, or getLayoutId will return 0 for it.
      sKeys.put("layout/item_xg_video_list_0", R.layout.item_xg_video_list);
    }

    /**
     * Private constructor: like InnerBrLookup, this class exists only to hold its static map.
     */
    private InnerLayoutIdLookup() {}
  }
}
