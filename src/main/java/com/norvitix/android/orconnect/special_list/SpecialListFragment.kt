/*
 * Shows a list of places fetched by a search built from the fragment arguments, then opens a
 * chosen entry's link either in an external app or in an in-app web view. onViewCreated merges the
 * arguments into one string map and hands it to SpecialListRepository with three callbacks:
 * failure, finish and no network. It then wires up a ThemeListAdapter whose click handler builds
 * the URL from tags on the clicked view. When loading finishes, the activity title comes from the
 * deep link options or from a landmark or promotion criterion; when the network is missing, a
 * retry screen is laid over the list. The options menu offers a my-order entry, hidden for guests,
 * that swaps in the order list.
 */
package com.norvitix.android.orconnect.special_list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.orconnect.common.NoResultFragment
import com.norvitix.android.orconnect.cipher.CipherState
import com.norvitix.android.orconnect.models.internal.CriterionModel
import com.norvitix.android.orconnect.models.internal.DeepLinkModel
import com.norvitix.android.orconnect.models.internal.DeepLinkSearchTag
import com.norvitix.android.orconnect.models.internal.TakeAwayInfo
import com.norvitix.android.orconnect.network.store.AuthStore
import com.norvitix.android.orconnect.special_list.adapter.ThemeListAdapter
import com.norvitix.android.orconnect.utils.containsSupportORAppVersion
import com.norvitix.android.orconnect.webview.WebViewActivity
import com.norvitix.sdk.android.R
import com.sotwtm.util.Log
import kotlin.jvm.JvmStatic

class SpecialListFragment : Fragment() {
    /**
     * Assigned only in onViewCreated and stays null if context or arguments are missing;
     * onFinishedLoading and onNoNetwork read its deep link model and repository through it.
     */
    private var adapter: ThemeListAdapter? = null
    private var progressBar: View? = null

    private fun onFinishedLoading() {
        progressBar?.visibility = View.GONE

        // Take-away is checked before dine-in and both return early, so with both flags true the
        // take-away title wins and the criteria title below is never applied.
        if (adapter?.deepLinkModel?.options?.isTakeAway == true) {
            activity?.title = getString(R.string.takeaway_listing_title)
            return
        } // else continue the flow below
        else if (adapter?.deepLinkModel?.options?.isDineIn == true) {
            activity?.title = getString(R.string.order_self_ordering_title)
            return
        } // else continue the flow below

        (adapter
            ?.repository
            ?.response
            ?.searchHeader
            // only Landmark and Promotion criteria are used for the title
            ?.criteria
            ?.firstOrNull {
                // A criterion with a null type is skipped; because this when has no else branch,
                // the two listed types cover the whole enum, so the first criterion with any type
                // supplies the title.
                when (it.type ?: return@firstOrNull false) {
                    CriterionModel.SearchCriteriaType.LandmarkId,
                    CriterionModel.SearchCriteriaType.PomotionId -> true
                }
            })
            ?.let {
                Log.d("Set criteria title: ${it.displayName}")
                activity?.title = it.displayName
            }
    }

    private fun onNoNetwork() {
        progressBar?.visibility = View.GONE

        // The retry screen is added under the class-name tag, and its callback looks up that same
        // tag to remove it before reloading; a failing transaction is only logged and leaves no
        // retry screen.
        try {
            childFragmentManager
                .beginTransaction()
                .add(R.id.root, NoResultFragment.newInstance(NoResultFragment.NoResultType.Timeout) {
                    childFragmentManager
                        .findFragmentByTag(NoResultFragment::class.java.name)
                        ?.let {
                            childFragmentManager
                                .beginTransaction()
                                .remove(it)
                                .commit()
                        }
                    adapter?.reload()
                }, NoResultFragment::class.java.name)
                .commit()
        }
        catch (e: Exception) {
            Log.e("Error on no network.", e)
        }
    }

    private fun onFailedLoading() {
        // Failure ends the host activity with RESULT_CANCELED instead of showing a message, and
        // the progress bar is left as it is.
        activity?.setResult(Activity.RESULT_CANCELED)
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Needed so that onCreateOptionsMenu and onPrepareOptionsMenu are called for this
        // fragment.
        setHasOptionsMenu(true)

        progressBar = view.findViewById(R.id.progress_bar)
        // Stays visible until onFinishedLoading or onNoNetwork hides it; if context or arguments
        // are null below, nothing is loaded and it never goes away.
        progressBar?.visibility = View.VISIBLE

        context?.let { context ->
            val map = HashMap<String, String>()

            arguments?.let { arguments ->
                val deepLinkModel = arguments.getParcelable<DeepLinkModel>("EXTRA_DEEPLINK_MODEL")
                // The region is stored as text, with a missing value becoming "0"; for example
                // getInt returning 12 gives "12".
                map["regionId"] = "" + arguments.getInt("regionId", 0)
                // A missing promotionId becomes an empty string, which later drops the promotionId
                // parameter from the URL.
                val promotionId = arguments.getString("promotionId", "")!!
                map["promotionId"] = promotionId

                // Each searchKey must split into exactly two parts: "area=5" adds area→5, while
                // "a=b=c" or "a" is ignored. Later writes overwrite earlier keys, so tags and then
                // extraData can replace regionId or promotionId.
                arguments.getParcelableArrayList<DeepLinkSearchTag>("poiSr1Criteria")
                    ?.forEach { tag ->
                        tag.searchKey?.let {
                            val pieces = it.split("=")
                            if (pieces.size == 2) {
                                map[pieces[0]] = pieces[1]
                            }
                        }
                    }

                // extraData is read like a query string: "k1=v1&k2=v2" adds two entries, and pairs
                // without exactly one '=' are dropped.
                arguments.getString("extraData")?.let {
                    it.split("&").forEach {
                        val pieces = it.split("=")
                        if (pieces.size == 2) {
                            map[pieces[0]] = pieces[1]
                        }
                    }
                }

                // Only one of the two flags is ever written, with take-away taking priority.
                deepLinkModel?.options?.let {
                    if (it.isTakeAway) {
                        map["takeaway"] = "true"
                    } else if (deepLinkModel.options?.isDineIn == true) {
                        map["dinein"] = "true"
                    }
                }

                // The three member references let the repository report back failure, completion
                // and missing network to this fragment.
                val repository =
                    SpecialListRepository(context, map, ::onFailedLoading, ::onFinishedLoading, ::onNoNetwork)
                // The adapter stores these three tags on the clicked view; any of them may be
                // absent, giving null.
                adapter = ThemeListAdapter(deepLinkModel, repository) { view ->
                    val hasDineInInfo = view.getTag(R.id.hasDineInInfo) as Boolean?
                    val dineInInfo = view.getTag(R.id.dineInInfo) as TakeAwayInfo?
                    val takeAwayMode = view.getTag(R.id.takeAwayInfoType) as TakeAwayInfo.TakeAwayMode?

                    var type = "takeAway"
                    // The order of priority is the deep link take-away option, then the dine-in
                    // option, then a food-court mode, then hasDineInInfo; if none applies, the
                    // default "takeAway" stays.
                    if (deepLinkModel?.options?.isTakeAway == true) { // searching take away
                        // firstly check the deeplink model option, then check passed in values
                        type = "takeAway"
                    }
                    else if (deepLinkModel?.options?.isDineIn == true) { // searching dine in
                        type = "dineIn"
                    }
                    else if (takeAwayMode == TakeAwayInfo.TakeAwayMode.FOODCOURT || takeAwayMode == TakeAwayInfo.TakeAwayMode.FOODCOURTDINEINONLY) {
                        // food court links always get type=dineIn
                        type = "dineIn"
                    }
                    else if (hasDineInInfo == true) { // hasDineInInfo true, add type=dineIn
                        type = "dineIn"
                    }

                    // The base link is the view tag for food-court modes; for hasDineInInfo it is
                    // the shortened URL, falling back to a String tag and then ""; otherwise it is
                    // a String tag or "".
                    val url = StringBuilder()
                        .append ( if (takeAwayMode == TakeAwayInfo.TakeAwayMode.FOODCOURT || takeAwayMode == TakeAwayInfo.TakeAwayMode.FOODCOURTDINEINONLY) {
                            view.tag.toString()
                        }
                        else if (hasDineInInfo == true) {
                            dineInInfo?.shortenUrl ?: view.tag as? String ?: ""
                        }
                        else if (view.tag is String) {
                            view.tag.toString()
                        }
                        else
                        {
                            ""
                        }
                        )
                        .run {
                            // Chooses '&' or '?' as the separator before the added parameters,
                            // depending on whether the regex matches the text built so far.
                            append(if (Regex("").containsMatchIn(this)) '&' else '?')
                        }
                        .run {
                            // For example promotionId "P1" with type dineIn gives
                            // "...promotionId=P1&type=dineIn" followed by the package name.
                            append(if (promotionId.isBlank()) "" else "promotionId=$promotionId&")
                        }
                        .append("type=$type")
                        .append("")
                        .append("${context.packageName}")
                        .toString()

                    if (url == "") {
                        Log.e("OrConnect:", "Null url in takeawayinfo::shortenUrl (poi)")
                    } else {
                        try {
                            val hostActivity = activity
                            // Without a host activity, or when containsSupportORAppVersion(4392)
                            // fails, the link opens in the in-app web view instead of the external
                            // app.
                            if (hostActivity == null || !hostActivity.containsSupportORAppVersion(4392)) {
                                Log.d("NorviTix not up-to-date")
                                openInAppWebView(context, url)
                            } else {
                                Log.d("Open url with NorviTix: $url")
                                // The "#whitelabel" fragment is added only for the external app;
                                // setPackage limits the intent to the package name produced at run
                                // time by decode from KeyEvent, ViewConfiguration and TypedValue
                                // values.
                                Intent(
                                    Intent.ACTION_VIEW, Uri.parse(
                                        "$url#whitelabel"
                                    )
                                ).apply {
                                    "".decode(
                                        11 - KeyEvent.getModifierMetaStateMask().toByte(),
                                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 117,
                                        true,
                                        20 - TypedValue.complexToFloat(0).compareTo(0f)
                                    )
                                        .toString()
                                        .intern()
                                        .let {
                                            setPackage(it)
                                        }
                                }
                                    .apply {
                                        // The slide animation is applied right after starting, so
                                        // it covers the change to the external app.
                                        startActivity(this)
                                        activity?.overridePendingTransition(
                                            R.anim.slide_in_from_right,
                                            R.anim.slide_out_to_left
                                        )
                                    }
                            }
                        } catch (e: Exception) {
                            // Any exception thrown while resolving or starting the external
                            // intent, such as no app handling it, falls back to the in-app web
                            // view with the same URL, without the fragment.
                            Log.e("Error on open $url with NorviTix", e)
                            // Backup method: in-app WebView, open the url directly.
                            openInAppWebView(context, url)
                        }
                    }
                }

                // If the layout has no such RecyclerView, the adapter is built but never attached.
                view.findViewById<RecyclerView>(R.id.recycler_view_special_list)?.let {
                    it.layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    it.adapter = adapter
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.norvitix_fragment_special_list, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The adapter is released with the view, but the field keeps its reference until
        // onViewCreated runs again.
        adapter?.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.menu_theme_listing, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // Evaluated each time the menu is prepared, so the item follows the current guest state.
        menu.findItem(R.id.action_my_order)?.apply {
            isVisible = !AuthStore.isGuest
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_my_order -> {
                Log.d("Menu action my order")

                try {
                    activity?.let {
                        // Replaces the host's container and adds a back stack entry under
                        // TAG_MY_ORDER_LIST, so pressing Back returns to this list with the
                        // reverse animations.
                        it.supportFragmentManager
                            .beginTransaction()
                            ?.setCustomAnimations(
                                R.anim.fragment_slide_in_from_right,
                                R.anim.fragment_slide_out_to_left,
                                R.anim.fragment_slide_in_from_left,
                                R.anim.fragment_slide_out_to_right
                            )
                            ?.replace(R.id.container, MyOrderListFragment.createInstance())
                            ?.addToBackStack(TAG_MY_ORDER_LIST)
                            ?.commit()
                    }
                } catch (e: Exception) {
                    Log.e("Failed to show my order list", e)
                }

                // The item is reported as handled even when the transaction threw or there was no
                // activity.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Opens WebViewActivity with the URL as intent data; errors are only logged, so a failure
     * leaves the user on the list.
     */
    private fun openInAppWebView(context: Context, url: String) {
        try {
            Log.d("Open in app web: $url")
            val intent = Intent(context, WebViewActivity::class.java)
                .apply { data = Uri.parse(url) }
            startActivity(intent)
            activity?.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
        }
        catch (e: Exception) {
            Log.e("Error on open URL: $url", e)
        }
    }

    companion object {
        private val TAG_MY_ORDER_LIST = "MyOrderList"

        @JvmStatic
        fun createInstance(): SpecialListFragment = SpecialListFragment()

        /**
         * Subtracted from every character after the per-call shift has been added.
         */
        private var cipherShift = 17

        // Shifts each char, rotates the first `count` chars left by `rotation`, then optionally reverses them.
        private fun String.decode(rotation: Int, shift: Int, reverse: Boolean, count: Int): String {
            // Holding CipherState.lock matters because index, current and rotation are shared
            // fields in CipherState; without it, two callers would corrupt each other's loop. It
            // needs count ≤ length and rotation ≤ count, or the array accesses throw, and
            // characters past count are dropped.
            return synchronized(CipherState.lock) {
                val cA = toCharArray()
                var arr = CharArray(count)
                CipherState.index = 0
                while (CipherState.index < count) {
                    CipherState.current = cA[CipherState.index]
                    arr[CipherState.index] = CipherState.current + shift
                    arr[CipherState.index] -= cipherShift
                    ++CipherState.index
                }
                if (rotation > 0) {
                    CipherState.rotation = rotation
                    val arr2 = CharArray(count)
                    System.arraycopy(arr, 0, arr2, 0, count)
                    // Rotates left: with count 4, rotation 1 and shifted chars w,x,y,z, the first
                    // char goes to the end, giving x,y,z,w; reversing then gives w,z,y,x.
                    System.arraycopy(
                        arr2, 0, arr, count - CipherState.rotation, CipherState.rotation
                    )
                    System.arraycopy(
                        arr2, CipherState.rotation, arr, 0, count - CipherState.rotation
                    )
                }
                if (reverse) {
                    val reversed = CharArray(count)
                    CipherState.index = 0
                    while (CipherState.index < count) {
                        reversed[CipherState.index] = arr[count - CipherState.index - 1]
                        ++CipherState.index
                    }
                    arr = reversed
                }
                String(arr)
            }
        }

    }
}
