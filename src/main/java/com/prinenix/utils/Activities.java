/*
 * Launches screens for a caller that is either an Activity or a support Fragment, through a ladder
 * of startActivity overloads that fill in defaults and hand off to fuller ones. A missing request
 * code becomes -1 and a missing bundle becomes null. Fragment-class overloads that name no host
 * activity class use BaseActivity. All fragment-class overloads lead to the six-argument Activity
 * overload, and all Intent overloads lead to the four-argument Activity overload, which calls
 * ActivityCompat. A Fragment caller is first resolved to its host activity, so the host is what
 * starts the new screen.
 */
package com.prinenix.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import cn.talmeno.common.base.BaseActivity;
import cn.talmeno.common.utils.log.jlog.JLog;

public class Activities {

    /**
     * Passes -1 for the request code and null for both bundles; every shorter overload below fills
     * its gaps the same way.
     */
    public static void startActivity(Fragment currentFragment, Class<? extends Fragment> targetFragment) {

        startActivity(currentFragment,targetFragment,null,-1,null);
    }

    public static void startActivity(Fragment currentFragment, Class<? extends Fragment> targetFragment, int requestCode) {

        startActivity(currentFragment,targetFragment,null,requestCode,null);
    }

    public static void startActivity(
            Fragment currentFragment, Class<? extends Fragment> targetFragment, Bundle targetFragmentBundle) {

        startActivity(currentFragment,targetFragment,targetFragmentBundle,-1,null);
    }

    public static void startActivity(
            Fragment currentFragment, Class<? extends Fragment> targetFragment, Bundle targetFragmentBundle, int requestCode) {

        startActivity(currentFragment,targetFragment,targetFragmentBundle,requestCode,null);
    }

    public static void startActivity(Fragment currentFragment, Class<? extends Activity> targetActivity, Class<? extends Fragment> targetFragment){

        startActivity(currentFragment,targetActivity,targetFragment,null,-1,null);
    }

    public static void startActivity(Fragment currentFragment, Class<? extends Activity> targetActivity, Class<? extends Fragment> targetFragment, Bundle targetFragmentBundle){

        startActivity(currentFragment, targetActivity, targetFragment, targetFragmentBundle,-1,null);
    }

    public static void startActivity(Fragment currentFragment, Class<? extends Activity> targetActivity, Class<? extends Fragment> targetFragment, int requestCode){

        startActivity(currentFragment,targetActivity,targetFragment,null,requestCode,null);
    }

    public static void startActivity(Fragment currentFragment, Class<? extends Activity> targetActivity, Class<? extends Fragment> targetFragment, Bundle targetFragmentBundle, int requestCode){

        startActivity(currentFragment, targetActivity, targetFragment, targetFragmentBundle,requestCode,null);
    }

    /**
     * The Activity-caller overloads mirror the Fragment ones above parameter for parameter, but
     * need no attachment check because the caller is already an activity.
     */
    public static void startActivity(Activity currentActivity, Class<? extends Fragment> targetFragment) {

        startActivity(currentActivity,targetFragment,null,-1,null);
    }

    public static void startActivity(Activity currentActivity, Class<? extends Fragment> targetFragment, int requestCode) {

        startActivity(currentActivity,targetFragment,null,requestCode,null);
    }

    public static void startActivity(
            Activity currentActivity, Class<? extends Fragment> targetFragment, Bundle targetFragmentAguments) {

        startActivity(currentActivity,targetFragment,targetFragmentAguments,-1,null);
    }

    public static void startActivity(
            Activity currentActivity, Class<? extends Fragment> targetFragment, Bundle targetFragmentAguments, int requestCode) {

        startActivity(currentActivity,targetFragment,targetFragmentAguments,requestCode,null);
    }

    public static void startActivity(Activity currentActivity, Class<? extends Activity> targetActivity, Class<? extends Fragment> targetFragment){

        startActivity(currentActivity,targetActivity,targetFragment,null,-1,null);
    }

    public static void startActivity(Activity currentActivity, Class<? extends Activity> targetActivity, Class<? extends Fragment> targetFragment, int requestCode){

        startActivity(currentActivity,targetActivity,targetFragment,null,requestCode,null);
    }

    public static void startActivity(Activity currentActivity, Class<? extends Activity> targetActivity, Class<? extends Fragment> targetFragment,Bundle targetFragmentArguments){

        startActivity(currentActivity,targetActivity,targetFragment,targetFragmentArguments,-1,null);
    }

    public static void startActivity(Activity currentActivity, Class<? extends Activity> targetActivity, Class<? extends Fragment> targetFragment,Bundle targetFragmentArguments,int requestCode){

        startActivity(currentActivity,targetActivity,targetFragment,targetFragmentArguments,requestCode,null);
    }

    /**
     * BaseActivity.class is supplied as the target activity when the caller names only a fragment
     * class.
     */
    public static void startActivity(Fragment currentFragment, Class<? extends Fragment> targetFragment, Bundle targetFragmentBundle, int requestCode, Bundle options) {

        startActivity(currentFragment, BaseActivity.class, targetFragment, targetFragmentBundle, requestCode,options);
    }

    /**
     * Resolves the fragment to its host FragmentActivity and delegates to the matching Activity
     * overload with every other argument unchanged.
     */
    public static void startActivity(Fragment currentFragment, Class<? extends Activity> targetActivity, Class<? extends Fragment> targetFragment, Bundle targetFragmentBundle, int requestCode, Bundle options) {

        // getActivity() returns null while the fragment is not attached to an activity, for
        // example before it is added or after it is removed.
        FragmentActivity currentActivity = currentFragment.getActivity();

        // For a detached fragment the launch is skipped and only an error naming the fragment
        // class is logged, so the caller gets no exception or return value to detect it.
        if (currentActivity == null) {

            JLog.e(currentFragment.getClass().getCanonicalName() + " not added.");
            return;
        }

        startActivity(
                currentActivity, targetActivity, targetFragment,targetFragmentBundle, requestCode,options);
    }

    public static void startActivity(Activity currentActivity, Class<? extends Fragment> targetFragment, Bundle targetFragmentArguments, int requestCode, Bundle options) {

        startActivity(currentActivity, BaseActivity.class, targetFragment, targetFragmentArguments, requestCode,options);
    }

    // Does nothing.
    public static void startActivity(Activity currentActivity, Class<? extends Activity> targetActivity, Class<? extends Fragment> targetFragment, Bundle targetFragmentArguments, int requestCode, Bundle options) {
    }

    public static void startActivity(Fragment currentFragment, Intent intent) {

        startActivity(currentFragment,intent,-1,null);
    }

    public static void startActivity(Fragment currentFragment, Intent intent, Bundle options) {

        startActivity(currentFragment,intent,-1,options);
    }

    public static void startActivity(Fragment currentFragment, Intent intent, int requestCode) {

        startActivity(currentFragment,intent,requestCode,null);
    }

    /**
     * The host activity makes the call, so a result for a request code of 0 or more goes to the
     * activity's onActivityResult rather than being routed to this fragment.
     */
    public static void startActivity(Fragment currentFragment, Intent intent, int requestCode, Bundle options){

        FragmentActivity currentActivity = currentFragment.getActivity();

        startActivity(currentActivity,intent,requestCode,options);
    }

    public static void startActivity(Activity currentActivity, Intent intent) {

        startActivity(currentActivity,intent,-1,null);
    }

    public static void startActivity(Activity currentActivity, Intent intent, Bundle options) {

        startActivity(currentActivity,intent,-1,options);
    }

    public static void startActivity(Activity currentActivity, Intent intent, int requestCode) {

        startActivity(currentActivity,intent,requestCode,null);
    }

    public static void startActivity(Activity currentActivity, Intent intent, int requestCode, Bundle options){

        // Any exception from the launch, such as ActivityNotFoundException when nothing handles
        // the intent, is printed and swallowed, so the caller cannot tell whether the screen
        // opened.
        try {
            // Only -1 selects a plain start; any other value, including other negatives, goes
            // through startActivityForResult, where Android returns a result only for codes of 0
            // or more.
            if (requestCode == -1) {
                ActivityCompat.startActivity(currentActivity,intent,options);
            }else {
                ActivityCompat.startActivityForResult(currentActivity, intent, requestCode, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes this activity only; the activities below it in the task stay.
     */
    public static void finish(Activity activity){
        activity.finish();
    }

    public static void finishAfterTransition(Activity activity){
        // On API 21 and later this plays the reverse of the activity's enter transition before
        // finishing; on older versions it just calls finish().
        ActivityCompat.finishAfterTransition(activity);
    }
}
