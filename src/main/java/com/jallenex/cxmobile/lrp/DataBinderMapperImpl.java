/*
 * Creates the data binding object for each of this module's 44 layouts from an inflated root view,
 * and turns numeric binding ids back into property names. A caller first turns a root-view tag
 * string into a layout resource id with getLayoutId, then passes that id and the view to
 * getDataBinder. getDataBinder maps the resource id to a small private number, switches on it,
 * checks the view's tag and constructs the matching binding. Three static tables must agree with
 * one another and with the switch: the resource-id-to-number lookup, the tag-to-resource-id map
 * and the id-to-name array. collectDependencies returns the mappers of three other modules, so ids
 * this class does not know can be resolved by them.
 */
package com.jallenex.cxmobile.lrp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp.databinding.ActivityAccountDeletionPageBinding;
import com.jallenex.cxmobile.lrp.databinding.ActivityBaseContentBinding;
import com.jallenex.cxmobile.lrp.databinding.ActivityComposeContentBindingImpl;
import com.jallenex.cxmobile.lrp.databinding.ActivityEntryPageBindingImpl;
import com.jallenex.cxmobile.lrp.databinding.ActivityFirstEnablementBinding;
import com.jallenex.cxmobile.lrp.databinding.ActivityForgotMembershipBinding;
import com.jallenex.cxmobile.lrp.databinding.ActivityPassKeyPageBinding;
import com.jallenex.cxmobile.lrp.databinding.ActivityResetPasswordBindingImpl;
import com.jallenex.cxmobile.lrp.databinding.ActivityResignInBinding;
import com.jallenex.cxmobile.lrp.databinding.ActivityWelcomePageBinding;
import com.jallenex.cxmobile.lrp.databinding.CreatePasswordFragmentBinding;
import com.jallenex.cxmobile.lrp.databinding.DateOfBirthFragmentBinding;
import com.jallenex.cxmobile.lrp.databinding.EmailAddressCollectedFragmentBinding;
import com.jallenex.cxmobile.lrp.databinding.EmailAddressFragmentBinding;
import com.jallenex.cxmobile.lrp.databinding.EmailSignInFragmentBinding;
import com.jallenex.cxmobile.lrp.databinding.ForgotOrRetrievePasswordByEmailFragmentBinding;
import com.jallenex.cxmobile.lrp.databinding.ForgotOrRetrievePasswordByMembershipFragmentBinding;
import com.jallenex.cxmobile.lrp.databinding.ForgotOrRetrievePasswordByPhoneNumberFragmentBinding;
import com.jallenex.cxmobile.lrp.databinding.ForgotOrRetrievePasswordByUsernameFragmentBinding;
import com.jallenex.cxmobile.lrp.databinding.ForgotOrRetrievePasswordFragmentBinding;
import com.jallenex.cxmobile.lrp.databinding.FragmentAccountDeletionConfirmPageContentBinding;
import com.jallenex.cxmobile.lrp.databinding.FragmentBackgroundImageBannerItemBinding;
import com.jallenex.cxmobile.lrp.databinding.FragmentCommunicationPreferenceLayoutBinding;
import com.jallenex.cxmobile.lrp.databinding.FragmentCompletePhoneNumberBinding;
import com.jallenex.cxmobile.lrp.databinding.FragmentFirstEnablementMessageCardBinding;
import com.jallenex.cxmobile.lrp.databinding.FragmentForgotMembershipDobBinding;
import com.jallenex.cxmobile.lrp.databinding.FragmentForgotMembershipInfoBinding;
import com.jallenex.cxmobile.lrp.databinding.FragmentHasVerifiedBinding;
import com.jallenex.cxmobile.lrp.databinding.FragmentInformationLayoutBinding;
import com.jallenex.cxmobile.lrp.databinding.FragmentOtpBindingImpl;
import com.jallenex.cxmobile.lrp.databinding.FragmentOtpOptionBinding;
import com.jallenex.cxmobile.lrp.databinding.FragmentReferralCodeBinding;
import com.jallenex.cxmobile.lrp.databinding.FragmentSignInWithMobilePasswordBinding;
import com.jallenex.cxmobile.lrp.databinding.FragmentSignUpMobileNumberBinding;
import com.jallenex.cxmobile.lrp.databinding.FragmentVerifyMobileWithPasswordForAccountDeletionBinding;
import com.jallenex.cxmobile.lrp.databinding.FragmentWelcomePageContentBinding;
import com.jallenex.cxmobile.lrp.databinding.ItemPasswordRequirementBinding;
import com.jallenex.cxmobile.lrp.databinding.MembershipSignInFragmentBinding;
import com.jallenex.cxmobile.lrp.databinding.PhoneNumberSignInFragmentBinding;
import com.jallenex.cxmobile.lrp.databinding.SignInActivityBinding;
import com.jallenex.cxmobile.lrp.databinding.SignInFragmentBinding;
import com.jallenex.cxmobile.lrp.databinding.SignInWithMobileFragmentBinding;
import com.jallenex.cxmobile.lrp.databinding.SignUpActivityBindingImpl;
import com.jallenex.cxmobile.lrp.databinding.UsernameSignInFragmentBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the data binding library's DataBinderMapper with no instance fields, so every
 * instance answers the same way. All lookups read static tables that are filled once, when each
 * class holding them is initialized, and are only read after that.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The private layout numbers run from 1 to 44 with no gaps, one per layout in this module. They
   * must stay positive and distinct. 0 is what INTERNAL_LAYOUT_ID_LOOKUP returns for an unknown
   * resource id, so 0 cannot also mean a layout. Two equal values would give duplicate case labels
   * in getDataBinder's switch, which does not compile. Adding a layout means adding a constant
   * here, a put in the static block below, a case in getDataBinder and a tag in LayoutTagKeys.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTDELETIONPAGE = 1;

  private static final int LAYOUT_ACTIVITYBASECONTENT = 2;

  private static final int LAYOUT_ACTIVITYCOMPOSECONTENT = 3;

  private static final int LAYOUT_ACTIVITYENTRYPAGE = 4;

  private static final int LAYOUT_ACTIVITYFIRSTENABLEMENT = 5;

  private static final int LAYOUT_ACTIVITYFORGOTMEMBERSHIP = 6;

  private static final int LAYOUT_ACTIVITYPASSKEYPAGE = 7;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 8;

  private static final int LAYOUT_ACTIVITYRESIGNIN = 9;

  private static final int LAYOUT_ACTIVITYWELCOMEPAGE = 10;

  private static final int LAYOUT_CREATEPASSWORDFRAGMENT = 11;

  private static final int LAYOUT_DATEOFBIRTHFRAGMENT = 12;

  private static final int LAYOUT_EMAILADDRESSCOLLECTEDFRAGMENT = 13;

  private static final int LAYOUT_EMAILADDRESSFRAGMENT = 14;

  private static final int LAYOUT_EMAILSIGNINFRAGMENT = 15;

  private static final int LAYOUT_FORGOTORRETRIEVEPASSWORDBYEMAILFRAGMENT = 16;

  private static final int LAYOUT_FORGOTORRETRIEVEPASSWORDBYMEMBERSHIPFRAGMENT = 17;

  private static final int LAYOUT_FORGOTORRETRIEVEPASSWORDBYPHONENUMBERFRAGMENT = 18;

  private static final int LAYOUT_FORGOTORRETRIEVEPASSWORDBYUSERNAMEFRAGMENT = 19;

  private static final int LAYOUT_FORGOTORRETRIEVEPASSWORDFRAGMENT = 20;

  private static final int LAYOUT_FRAGMENTACCOUNTDELETIONCONFIRMPAGECONTENT = 21;

  private static final int LAYOUT_FRAGMENTBACKGROUNDIMAGEBANNERITEM = 22;

  private static final int LAYOUT_FRAGMENTCOMMUNICATIONPREFERENCELAYOUT = 23;

  private static final int LAYOUT_FRAGMENTCOMPLETEPHONENUMBER = 24;

  private static final int LAYOUT_FRAGMENTFIRSTENABLEMENTMESSAGECARD = 25;

  private static final int LAYOUT_FRAGMENTFORGOTMEMBERSHIPDOB = 26;

  private static final int LAYOUT_FRAGMENTFORGOTMEMBERSHIPINFO = 27;

  private static final int LAYOUT_FRAGMENTHASVERIFIED = 28;

  private static final int LAYOUT_FRAGMENTINFORMATIONLAYOUT = 29;

  /**
   * This is the number used in the worked example in getDataBinder: R.layout.fragment_otp is
   * looked up to 30, and case 30 builds a FragmentOtpBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTOTP = 30;

  private static final int LAYOUT_FRAGMENTOTPOPTION = 31;

  private static final int LAYOUT_FRAGMENTREFERRALCODE = 32;

  private static final int LAYOUT_FRAGMENTSIGNINWITHMOBILEPASSWORD = 33;

  private static final int LAYOUT_FRAGMENTSIGNUPMOBILENUMBER = 34;

  private static final int LAYOUT_FRAGMENTVERIFYMOBILEWITHPASSWORDFORACCOUNTDELETION = 35;

  private static final int LAYOUT_FRAGMENTWELCOMEPAGECONTENT = 36;

  private static final int LAYOUT_ITEMPASSWORDREQUIREMENT = 37;

  private static final int LAYOUT_MEMBERSHIPSIGNINFRAGMENT = 38;

  private static final int LAYOUT_PHONENUMBERSIGNINFRAGMENT = 39;

  private static final int LAYOUT_SIGNINACTIVITY = 40;

  private static final int LAYOUT_SIGNINFRAGMENT = 41;

  private static final int LAYOUT_SIGNINWITHMOBILEFRAGMENT = 42;

  private static final int LAYOUT_SIGNUPACTIVITY = 43;

  /**
   * The highest number, 44, equals the entry count given as capacity to both
   * INTERNAL_LAYOUT_ID_LOOKUP and LayoutTagKeys.sKeys. A new layout would take 45, and both
   * capacities would then be one short.
   */
  private static final int LAYOUT_USERNAMESIGNINFRAGMENT = 44;

  /**
   * Maps R.layout resource ids, which are large and scattered, to the numbers 1 to 44 above, so
   * getDataBinder can switch on small constants. SparseIntArray.get returns 0 for a missing key,
   * and that 0 is how getDataBinder learns a layout is not from this module. The capacity of 44
   * matches the 44 puts in the static block, so the array does not need to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(44);

  static {
    // Runs once when the class initializes, before any getDataBinder call can read the table. Each
    // resource id must be paired with the constant of the same layout. If it were paired with
    // another layout's constant, that layout would reach the wrong case, and the tag check there
    // would throw IllegalArgumentException for every such view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp.R.layout.activity_account_deletion_page, LAYOUT_ACTIVITYACCOUNTDELETIONPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp.R.layout.activity_base_content, LAYOUT_ACTIVITYBASECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp.R.layout.activity_compose_content, LAYOUT_ACTIVITYCOMPOSECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp.R.layout.activity_entry_page, LAYOUT_ACTIVITYENTRYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp.R.layout.activity_first_enablement, LAYOUT_ACTIVITYFIRSTENABLEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp.R.layout.activity_forgot_membership, LAYOUT_ACTIVITYFORGOTMEMBERSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp.R.layout.activity_pass_key_page, LAYOUT_ACTIVITYPASSKEYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp.R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp.R.layout.activity_resign_in, LAYOUT_ACTIVITYRESIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp.R.layout.activity_welcome_page, LAYOUT_ACTIVITYWELCOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp.R.layout.create_password_fragment, LAYOUT_CREATEPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp.R.layout.date_of_birth_fragment, LAYOUT_DATEOFBIRTHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp.R.layout.email_address_collected_fragment, LAYOUT_EMAILADDRESSCOLLECTEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp.R.layout.email_address_fragment, LAYOUT_EMAILADDRESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp.R.layout.email_sign_in_fragment, LAYOUT_EMAILSIGNINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp.R.layout.forgot_or_retrieve_password_by_email_fragment, LAYOUT_FORGOTORRETRIEVEPASSWORDBYEMAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp.R.layout.forgot_or_retrieve_password_by_membership_fragment, LAYOUT_FORGOTORRETRIEVEPASSWORDBYMEMBERSHIPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp.R.layout.forgot_or_retrieve_password_by_phone_number_fragment, LAYOUT_FORGOTORRETRIEVEPASSWORDBYPHONENUMBERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp.R.layout.forgot_or_retrieve_password_by_username_fragment, LAYOUT_FORGOTORRETRIEVEPASSWORDBYUSERNAMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp.R.layout.forgot_or_retrieve_password_fragment, LAYOUT_FORGOTORRETRIEVEPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp.R.layout.fragment_account_deletion_confirm_page_content, LAYOUT_FRAGMENTACCOUNTDELETIONCONFIRMPAGECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp.R.layout.fragment_background_image_banner_item, LAYOUT_FRAGMENTBACKGROUNDIMAGEBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp.R.layout.fragment_communication_preference_layout, LAYOUT_FRAGMENTCOMMUNICATIONPREFERENCELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp.R.layout.fragment_complete_phone_number, LAYOUT_FRAGMENTCOMPLETEPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp.R.layout.fragment_first_enablement_message_card, LAYOUT_FRAGMENTFIRSTENABLEMENTMESSAGECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp.R.layout.fragment_forgot_membership_dob, LAYOUT_FRAGMENTFORGOTMEMBERSHIPDOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp.R.layout.fragment_forgot_membership_info, LAYOUT_FRAGMENTFORGOTMEMBERSHIPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp.R.layout.fragment_has_verified, LAYOUT_FRAGMENTHASVERIFIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp.R.layout.fragment_information_layout, LAYOUT_FRAGMENTINFORMATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp.R.layout.fragment_otp, LAYOUT_FRAGMENTOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp.R.layout.fragment_otp_option, LAYOUT_FRAGMENTOTPOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp.R.layout.fragment_referral_code, LAYOUT_FRAGMENTREFERRALCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp.R.layout.fragment_sign_in_with_mobile_password, LAYOUT_FRAGMENTSIGNINWITHMOBILEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp.R.layout.fragment_sign_up_mobile_number, LAYOUT_FRAGMENTSIGNUPMOBILENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp.R.layout.fragment_verify_mobile_with_password_for_account_deletion, LAYOUT_FRAGMENTVERIFYMOBILEWITHPASSWORDFORACCOUNTDELETION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp.R.layout.fragment_welcome_page_content, LAYOUT_FRAGMENTWELCOMEPAGECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp.R.layout.item_password_requirement, LAYOUT_ITEMPASSWORDREQUIREMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp.R.layout.membership_sign_in_fragment, LAYOUT_MEMBERSHIPSIGNINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp.R.layout.phone_number_sign_in_fragment, LAYOUT_PHONENUMBERSIGNINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp.R.layout.sign_in_activity, LAYOUT_SIGNINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp.R.layout.sign_in_fragment, LAYOUT_SIGNINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp.R.layout.sign_in_with_mobile_fragment, LAYOUT_SIGNINWITHMOBILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp.R.layout.sign_up_activity, LAYOUT_SIGNUPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp.R.layout.username_sign_in_fragment, LAYOUT_USERNAMESIGNINFRAGMENT);
  }

  /**
   * Returns fresh mapper instances for three other modules, so a caller that combines mappers can
   * resolve layouts and binding ids this class does not hold. A new list and new mapper objects
   * are created on every call. The initial capacity of 3 equals the number of adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // This first mapper comes from the data binding library's own baseAdapters package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The next two mappers share this class's simple name but live in other packages, so they are
    // written with fully qualified names; an import of either would clash with
    // DataBinderMapperImpl itself.
    result.add(new com.jallenex.mobile.appconfig.DataBinderMapperImpl());
    result.add(new com.jallenex.mobile.uicomponent.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a binding id into its property name by reading BindingNameKeys.sKeys. For example, 19
   * yields "viewModel" and 0 yields "_all". An id outside 0 to 19 has no entry, SparseArray.get
   * then returns null, and that null is passed straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = null;
    // This first touch of BindingNameKeys is what runs its static block. SparseArray keeps keys
    // sorted and finds them by binary search, so the lookup costs a few comparisons over the 20
    // entries.
    tmpVal = BindingNameKeys.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds the binding for one inflated root view. The resource id is first mapped to a private
   * number. A result of 0 means the layout is not one of this module's, and the method returns
   * null without looking at the view. For a known layout, the view must carry a tag, and that tag
   * must equal the exact string for that layout. Otherwise an exception is thrown instead of
   * building a binding over a view from some other layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layoutId equal to R.layout.fragment_otp gives 30 (LAYOUT_FRAGMENTOTP). Any
    // resource id that was never put into the table gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored value lies in 1 to 44. So this test is false only for the 0 that means "not
    // found", and such ids go straight to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. A view passed with an unknown layout id is never
      // inspected, and it may have no tag at all.
      final Object tag = view.getTag();
      // A missing tag is reported before the switch with a plain RuntimeException, separate from
      // the IllegalArgumentException thrown for a tag that is present but wrong. This makes it
      // clear from the exception type which of the two problems occurred.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case follows the same pattern. It compares the tag with the one string registered for
      // that layout, and on a match constructs that layout's binding with the given component and
      // view. On any other value it throws IllegalArgumentException naming the layout and the
      // received tag. The strings compared here are the same keys stored in LayoutTagKeys, so
      // changing one without the other breaks the round trip from getLayoutId to getDataBinder.
      switch(localizedLayoutId) {
        // Case 1. The component argument is forwarded to the binding constructor unchanged; this
        // method neither checks nor replaces it.
        case  LAYOUT_ACTIVITYACCOUNTDELETIONPAGE: {
          // The literal's equals is called with the tag as argument, so the tag must match in
          // full, including the "layout/" prefix and the "_0" suffix. A tag object that is not a
          // String never matches and leads to the throw below.
          if ("layout/activity_account_deletion_page_0".equals(tag)) {
            return new ActivityAccountDeletionPageBinding(component, view);
          }
          // Throwing here, instead of returning null, means a known layout id paired with a wrong
          // tag is reported with the received tag in the message. Returning null would make it
          // look as if this mapper did not own the layout at all.
          throw new IllegalArgumentException("The tag for activity_account_deletion_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASECONTENT: {
          if ("layout/activity_base_content_0".equals(tag)) {
            return new ActivityBaseContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPOSECONTENT: {
          if ("layout/activity_compose_content_0".equals(tag)) {
            // For this layout the binding class has a trailing Impl that the layout name and tag
            // lack. The same holds for the entry page, reset password, otp and sign up cases, so a
            // binding class name cannot be derived from its tag string.
            return new ActivityComposeContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_compose_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENTRYPAGE: {
          if ("layout/activity_entry_page_0".equals(tag)) {
            return new ActivityEntryPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_entry_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRSTENABLEMENT: {
          if ("layout/activity_first_enablement_0".equals(tag)) {
            return new ActivityFirstEnablementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_first_enablement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTMEMBERSHIP: {
          if ("layout/activity_forgot_membership_0".equals(tag)) {
            return new ActivityForgotMembershipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_membership is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSKEYPAGE: {
          if ("layout/activity_pass_key_page_0".equals(tag)) {
            return new ActivityPassKeyPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pass_key_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ActivityResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESIGNIN: {
          if ("layout/activity_resign_in_0".equals(tag)) {
            return new ActivityResignInBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_resign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOMEPAGE: {
          if ("layout/activity_welcome_page_0".equals(tag)) {
            return new ActivityWelcomePageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome_page is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATEPASSWORDFRAGMENT: {
          if ("layout/create_password_fragment_0".equals(tag)) {
            return new CreatePasswordFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for create_password_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DATEOFBIRTHFRAGMENT: {
          if ("layout/date_of_birth_fragment_0".equals(tag)) {
            return new DateOfBirthFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for date_of_birth_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EMAILADDRESSCOLLECTEDFRAGMENT: {
          if ("layout/email_address_collected_fragment_0".equals(tag)) {
            return new EmailAddressCollectedFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for email_address_collected_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EMAILADDRESSFRAGMENT: {
          if ("layout/email_address_fragment_0".equals(tag)) {
            return new EmailAddressFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for email_address_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EMAILSIGNINFRAGMENT: {
          if ("layout/email_sign_in_fragment_0".equals(tag)) {
            return new EmailSignInFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for email_sign_in_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FORGOTORRETRIEVEPASSWORDBYEMAILFRAGMENT: {
          if ("layout/forgot_or_retrieve_password_by_email_fragment_0".equals(tag)) {
            return new ForgotOrRetrievePasswordByEmailFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for forgot_or_retrieve_password_by_email_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FORGOTORRETRIEVEPASSWORDBYMEMBERSHIPFRAGMENT: {
          if ("layout/forgot_or_retrieve_password_by_membership_fragment_0".equals(tag)) {
            return new ForgotOrRetrievePasswordByMembershipFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for forgot_or_retrieve_password_by_membership_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FORGOTORRETRIEVEPASSWORDBYPHONENUMBERFRAGMENT: {
          if ("layout/forgot_or_retrieve_password_by_phone_number_fragment_0".equals(tag)) {
            return new ForgotOrRetrievePasswordByPhoneNumberFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for forgot_or_retrieve_password_by_phone_number_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FORGOTORRETRIEVEPASSWORDBYUSERNAMEFRAGMENT: {
          if ("layout/forgot_or_retrieve_password_by_username_fragment_0".equals(tag)) {
            return new ForgotOrRetrievePasswordByUsernameFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for forgot_or_retrieve_password_by_username_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FORGOTORRETRIEVEPASSWORDFRAGMENT: {
          if ("layout/forgot_or_retrieve_password_fragment_0".equals(tag)) {
            return new ForgotOrRetrievePasswordFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for forgot_or_retrieve_password_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTDELETIONCONFIRMPAGECONTENT: {
          if ("layout/fragment_account_deletion_confirm_page_content_0".equals(tag)) {
            return new FragmentAccountDeletionConfirmPageContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_deletion_confirm_page_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBACKGROUNDIMAGEBANNERITEM: {
          if ("layout/fragment_background_image_banner_item_0".equals(tag)) {
            return new FragmentBackgroundImageBannerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_background_image_banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMUNICATIONPREFERENCELAYOUT: {
          if ("layout/fragment_communication_preference_layout_0".equals(tag)) {
            return new FragmentCommunicationPreferenceLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_communication_preference_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPLETEPHONENUMBER: {
          if ("layout/fragment_complete_phone_number_0".equals(tag)) {
            return new FragmentCompletePhoneNumberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_complete_phone_number is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIRSTENABLEMENTMESSAGECARD: {
          if ("layout/fragment_first_enablement_message_card_0".equals(tag)) {
            return new FragmentFirstEnablementMessageCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_first_enablement_message_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTMEMBERSHIPDOB: {
          if ("layout/fragment_forgot_membership_dob_0".equals(tag)) {
            return new FragmentForgotMembershipDobBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_membership_dob is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTMEMBERSHIPINFO: {
          if ("layout/fragment_forgot_membership_info_0".equals(tag)) {
            return new FragmentForgotMembershipInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_membership_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHASVERIFIED: {
          if ("layout/fragment_has_verified_0".equals(tag)) {
            return new FragmentHasVerifiedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_has_verified is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFORMATIONLAYOUT: {
          if ("layout/fragment_information_layout_0".equals(tag)) {
            return new FragmentInformationLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_information_layout is invalid. Received: " + tag);
        }
        // Case 30, the worked example. getLayoutId("layout/fragment_otp_0") returns
        // R.layout.fragment_otp, and the lookup turns that into 30. The same tag string then
        // passes the check on the next line, and a FragmentOtpBindingImpl is returned.
        case  LAYOUT_FRAGMENTOTP: {
          if ("layout/fragment_otp_0".equals(tag)) {
            return new FragmentOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTPOPTION: {
          if ("layout/fragment_otp_option_0".equals(tag)) {
            return new FragmentOtpOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_otp_option is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREFERRALCODE: {
          if ("layout/fragment_referral_code_0".equals(tag)) {
            return new FragmentReferralCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_referral_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNINWITHMOBILEPASSWORD: {
          if ("layout/fragment_sign_in_with_mobile_password_0".equals(tag)) {
            return new FragmentSignInWithMobilePasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in_with_mobile_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPMOBILENUMBER: {
          if ("layout/fragment_sign_up_mobile_number_0".equals(tag)) {
            return new FragmentSignUpMobileNumberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_mobile_number is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYMOBILEWITHPASSWORDFORACCOUNTDELETION: {
          if ("layout/fragment_verify_mobile_with_password_for_account_deletion_0".equals(tag)) {
            return new FragmentVerifyMobileWithPasswordForAccountDeletionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_mobile_with_password_for_account_deletion is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELCOMEPAGECONTENT: {
          if ("layout/fragment_welcome_page_content_0".equals(tag)) {
            return new FragmentWelcomePageContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome_page_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPASSWORDREQUIREMENT: {
          if ("layout/item_password_requirement_0".equals(tag)) {
            return new ItemPasswordRequirementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_password_requirement is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERSHIPSIGNINFRAGMENT: {
          if ("layout/membership_sign_in_fragment_0".equals(tag)) {
            return new MembershipSignInFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for membership_sign_in_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PHONENUMBERSIGNINFRAGMENT: {
          if ("layout/phone_number_sign_in_fragment_0".equals(tag)) {
            return new PhoneNumberSignInFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_number_sign_in_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNINACTIVITY: {
          if ("layout/sign_in_activity_0".equals(tag)) {
            return new SignInActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_in_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNINFRAGMENT: {
          if ("layout/sign_in_fragment_0".equals(tag)) {
            return new SignInFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_in_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNINWITHMOBILEFRAGMENT: {
          if ("layout/sign_in_with_mobile_fragment_0".equals(tag)) {
            return new SignInWithMobileFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_in_with_mobile_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNUPACTIVITY: {
          if ("layout/sign_up_activity_0".equals(tag)) {
            return new SignUpActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_up_activity is invalid. Received: " + tag);
        }
        // Case 44, the last one. A number in 1 to 44 that had an entry in the lookup but no case
        // here would leave the switch and return null, so each constant needs its own case.
        case  LAYOUT_USERNAMESIGNINFRAGMENT: {
          if ("layout/username_sign_in_fragment_0".equals(tag)) {
            return new UsernameSignInFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for username_sign_in_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every known
    // number either returns a binding or throws inside the switch. Null here means this mapper has
    // no binding for the id.
    return null;
  }

  /**
   * The reverse of getDataBinder's tag check: turns a root-view tag string into the layout
   * resource id, using the LayoutTagKeys table. Both a null tag and an unknown tag give 0.
   * INTERNAL_LAYOUT_ID_LOOKUP has no entry for 0, so feeding that result back into getDataBinder
   * yields null instead of a binding.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would accept a null key and simply return null. This early return makes the null
    // case explicit and skips the map, and it also skips the first load of LayoutTagKeys when the
    // tag is null.
    if (tag == null) {
      return 0;
    }
    // The lookup uses the exact string, so letter case, the "layout/" prefix and the "_0" suffix
    // all have to match. This is also the first use of LayoutTagKeys, which fills its map at this
    // point.
    Integer tmpVal = LayoutTagKeys.sKeys.get(tag);
    // The value is a boxed Integer. Testing it for null before returning stops an unknown tag from
    // causing a NullPointerException during auto-unboxing. Example: "layout/sign_in_fragment_0"
    // returns R.layout.sign_in_fragment, while "layout/sign_in_fragment_1" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for a root made of several views. It returns null for a null or empty array. For
   * every other input it either throws, when the layout is known and the first view has no tag, or
   * returns null, because no layout here has a case that builds a binding from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked before indexing, so the views[0] access below cannot throw
    // ArrayIndexOutOfBoundsException. The null test comes first, so length is never read on a null
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same mapping as in the single-view overload. A result of 0 skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // A known layout with a tagged first view and an unknown layout both end here, so this
    // overload never constructs a binding.
    return null;
  }

  /**
   * Keeps the tag-to-resource-id table in its own nested class. Java initializes a nested class on
   * first active use, so the map is built on the first getLayoutId call with a non-null tag, not
   * when DataBinderMapperImpl itself loads.
   */
  private static class LayoutTagKeys {
    /**
     * An initial capacity of 44 gives HashMap a 64-slot table with a resize threshold of 48 at the
     * default 0.75 load factor, so all 44 puts fit without rehashing. Each key is the same string
     * getDataBinder compares against, and each value is the same R.layout id used in
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);

    static {
      // All keys follow one pattern: "layout/", then the layout name, then "_0". HashMap.put
      // replaces the value for an existing key, so a duplicate key would silently drop the earlier
      // layout instead of failing.
      sKeys.put("layout/activity_account_deletion_page_0", com.jallenex.cxmobile.lrp.R.layout.activity_account_deletion_page);
      sKeys.put("layout/activity_base_content_0", com.jallenex.cxmobile.lrp.R.layout.activity_base_content);
      sKeys.put("layout/activity_compose_content_0", com.jallenex.cxmobile.lrp.R.layout.activity_compose_content);
      sKeys.put("layout/activity_entry_page_0", com.jallenex.cxmobile.lrp.R.layout.activity_entry_page);
      sKeys.put("layout/activity_first_enablement_0", com.jallenex.cxmobile.lrp.R.layout.activity_first_enablement);
      sKeys.put("layout/activity_forgot_membership_0", com.jallenex.cxmobile.lrp.R.layout.activity_forgot_membership);
      sKeys.put("layout/activity_pass_key_page_0", com.jallenex.cxmobile.lrp.R.layout.activity_pass_key_page);
      sKeys.put("layout/activity_reset_password_0", com.jallenex.cxmobile.lrp.R.layout.activity_reset_password);
      sKeys.put("layout/activity_resign_in_0", com.jallenex.cxmobile.lrp.R.layout.activity_resign_in);
      sKeys.put("layout/activity_welcome_page_0", com.jallenex.cxmobile.lrp.R.layout.activity_welcome_page);
      sKeys.put("layout/create_password_fragment_0", com.jallenex.cxmobile.lrp.R.layout.create_password_fragment);
      sKeys.put("layout/date_of_birth_fragment_0", com.jallenex.cxmobile.lrp.R.layout.date_of_birth_fragment);
      sKeys.put("layout/email_address_collected_fragment_0", com.jallenex.cxmobile.lrp.R.layout.email_address_collected_fragment);
      sKeys.put("layout/email_address_fragment_0", com.jallenex.cxmobile.lrp.R.layout.email_address_fragment);
      sKeys.put("layout/email_sign_in_fragment_0", com.jallenex.cxmobile.lrp.R.layout.email_sign_in_fragment);
      sKeys.put("layout/forgot_or_retrieve_password_by_email_fragment_0", com.jallenex.cxmobile.lrp.R.layout.forgot_or_retrieve_password_by_email_fragment);
      sKeys.put("layout/forgot_or_retrieve_password_by_membership_fragment_0", com.jallenex.cxmobile.lrp.R.layout.forgot_or_retrieve_password_by_membership_fragment);
      sKeys.put("layout/forgot_or_retrieve_password_by_phone_number_fragment_0", com.jallenex.cxmobile.lrp.R.layout.forgot_or_retrieve_password_by_phone_number_fragment);
      sKeys.put("layout/forgot_or_retrieve_password_by_username_fragment_0", com.jallenex.cxmobile.lrp.R.layout.forgot_or_retrieve_password_by_username_fragment);
      sKeys.put("layout/forgot_or_retrieve_password_fragment_0", com.jallenex.cxmobile.lrp.R.layout.forgot_or_retrieve_password_fragment);
      sKeys.put("layout/fragment_account_deletion_confirm_page_content_0", com.jallenex.cxmobile.lrp.R.layout.fragment_account_deletion_confirm_page_content);
      sKeys.put("layout/fragment_background_image_banner_item_0", com.jallenex.cxmobile.lrp.R.layout.fragment_background_image_banner_item);
      sKeys.put("layout/fragment_communication_preference_layout_0", com.jallenex.cxmobile.lrp.R.layout.fragment_communication_preference_layout);
      sKeys.put("layout/fragment_complete_phone_number_0", com.jallenex.cxmobile.lrp.R.layout.fragment_complete_phone_number);
      sKeys.put("layout/fragment_first_enablement_message_card_0", com.jallenex.cxmobile.lrp.R.layout.fragment_first_enablement_message_card);
      sKeys.put("layout/fragment_forgot_membership_dob_0", com.jallenex.cxmobile.lrp.R.layout.fragment_forgot_membership_dob);
      sKeys.put("layout/fragment_forgot_membership_info_0", com.jallenex.cxmobile.lrp.R.layout.fragment_forgot_membership_info);
      sKeys.put("layout/fragment_has_verified_0", com.jallenex.cxmobile.lrp.R.layout.fragment_has_verified);
      sKeys.put("layout/fragment_information_layout_0", com.jallenex.cxmobile.lrp.R.layout.fragment_information_layout);
      sKeys.put("layout/fragment_otp_0", com.jallenex.cxmobile.lrp.R.layout.fragment_otp);
      sKeys.put("layout/fragment_otp_option_0", com.jallenex.cxmobile.lrp.R.layout.fragment_otp_option);
      sKeys.put("layout/fragment_referral_code_0", com.jallenex.cxmobile.lrp.R.layout.fragment_referral_code);
      sKeys.put("layout/fragment_sign_in_with_mobile_password_0", com.jallenex.cxmobile.lrp.R.layout.fragment_sign_in_with_mobile_password);
      sKeys.put("layout/fragment_sign_up_mobile_number_0", com.jallenex.cxmobile.lrp.R.layout.fragment_sign_up_mobile_number);
      sKeys.put("layout/fragment_verify_mobile_with_password_for_account_deletion_0", com.jallenex.cxmobile.lrp.R.layout.fragment_verify_mobile_with_password_for_account_deletion);
      sKeys.put("layout/fragment_welcome_page_content_0", com.jallenex.cxmobile.lrp.R.layout.fragment_welcome_page_content);
      sKeys.put("layout/item_password_requirement_0", com.jallenex.cxmobile.lrp.R.layout.item_password_requirement);
      sKeys.put("layout/membership_sign_in_fragment_0", com.jallenex.cxmobile.lrp.R.layout.membership_sign_in_fragment);
      sKeys.put("layout/phone_number_sign_in_fragment_0", com.jallenex.cxmobile.lrp.R.layout.phone_number_sign_in_fragment);
      sKeys.put("layout/sign_in_activity_0", com.jallenex.cxmobile.lrp.R.layout.sign_in_activity);
      sKeys.put("layout/sign_in_fragment_0", com.jallenex.cxmobile.lrp.R.layout.sign_in_fragment);
      sKeys.put("layout/sign_in_with_mobile_fragment_0", com.jallenex.cxmobile.lrp.R.layout.sign_in_with_mobile_fragment);
      sKeys.put("layout/sign_up_activity_0", com.jallenex.cxmobile.lrp.R.layout.sign_up_activity);
      sKeys.put("layout/username_sign_in_fragment_0", com.jallenex.cxmobile.lrp.R.layout.username_sign_in_fragment);
    }
  }

  /**
   * Uses the same nested-holder pattern as LayoutTagKeys, so the id-to-name array is built on the
   * first convertBrIdToString call. The ids run without gaps from 0 to 19, and the names after
   * "_all" are in alphabetical order.
   */
  private static class BindingNameKeys {
    /**
     * A capacity of 20 equals the number of entries, ids 0 through 19, so the array does not grow
     * while the static block runs.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      // Id 0 maps to "_all"; convertBrIdToString(0) returns this string.
      sKeys.put(0, "_all");
      sKeys.put(1, "actionListener");
      sKeys.put(2, "countStrList");
      sKeys.put(3, "currency");
      sKeys.put(4, "defCount");
      sKeys.put(5, "description");
      sKeys.put(6, "detailcontentvm");
      sKeys.put(7, "detailtitlevm");
      sKeys.put(8, "detailvm");
      sKeys.put(9, "dialog");
      sKeys.put(10, "index");
      sKeys.put(11, "onInfoIconClickListener");
      sKeys.put(12, "onSelectionFieldClickListener");
      sKeys.put(13, "priceStrList");
      sKeys.put(14, "purchaseCallback");
      sKeys.put(15, "remarkBarCallback");
      sKeys.put(16, "remarkPanelEventListener");
      sKeys.put(17, "summaryvm");
      sKeys.put(18, "textFieldEventListener");
      // 19 is the highest id. convertBrIdToString(20), or any larger or negative id, finds no
      // entry and returns null.
      sKeys.put(19, "viewModel");
    }
  }
}
