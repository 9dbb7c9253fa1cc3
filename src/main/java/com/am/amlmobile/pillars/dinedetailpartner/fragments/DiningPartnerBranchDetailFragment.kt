/*
 * Shows the details of one dining partner branch. In onViewCreated, branchId is looked up in the
 * activity-scoped DiningPartnerDetailViewModel and passed to a fragment-scoped
 * BranchDetailsViewModel, which the layout binds to. Taps on direction, phone, website and email
 * open a map, the dialer, a web page or mail. Long presses on address, phone, website and email
 * copy the value. The embedded map is requested in onCreateView, and onMapReady reads viewModel,
 * so it relies on onViewCreated having already assigned it.
 */
package com.am.amlmobile.pillars.dinedetailpartner.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.am.R
import com.am.amlmobile.BaseFragment
import com.am.amlmobile.databinding.DiningPartnerBranchDetailBinding
import com.am.amlmobile.pillars.dinepartnerdetail.BranchDetailsViewModel
import com.am.amlmobile.pillars.dinepartnerdetail.DiningPartnerDetailViewModel
import com.am.amlmobile.util.IntentUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.longClicks
import io.reactivex.rxkotlin.addTo

class DiningPartnerBranchDetailFragment : BaseFragment(), OnMapReadyCallback {
    private lateinit var mMap: GoogleMap

    private lateinit var binding: DiningPartnerBranchDetailBinding
    private lateinit var viewModel: BranchDetailsViewModel

    private lateinit var diningPartnerDetailViewModel: DiningPartnerDetailViewModel
    /**
     * Read only in onViewCreated, so it must be set before the view is created; when null,
     * setBranchData is never called.
     */
    var branchId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getAppComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DiningPartnerBranchDetailBinding.inflate(inflater, container, false)

        // The cast assumes the child fragment with id mapView is a SupportMapFragment; getMapAsync
        // later calls onMapReady on this fragment.
        val mapFragment = childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment
        mapFragment.getMapAsync(this)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            // Scoping to the activity shares one instance, and the branch data it holds, with
            // other fragments of the same activity.
            diningPartnerDetailViewModel = ViewModelProvider(it).get(DiningPartnerDetailViewModel::class.java)

            // Scoped to this fragment, so each branch detail screen keeps its own branch state.
            viewModel = ViewModelProvider(this).get(BranchDetailsViewModel::class.java)
            branchId?.let { id ->
                viewModel.setBranchData(diningPartnerDetailViewModel.getBranchById(id))
            }
            binding.setViewModel(viewModel)

            binding.setLifecycleOwner(this)

            binding.setOnBackClickListener {
                activity?.onBackPressed()
            }

            initView()

        }
    }

    private fun initView() {

        // The filter drops taps until coordinates exist. The map step formats them as "lat,lng":
        // latitude 22.3 and longitude 114.17 give "22.3,114.17", which goToMap appends to its
        // query. Errors are only printed, and every subscription is added to disposables.
        binding.tvDirection.clicks()
            .filter { viewModel.latLng.value != null }
            .map { "${viewModel.latLng.value?.latitude},${viewModel.latLng.value?.longitude}" }
            .subscribe({ latLng ->
                goToMap(latLng)
            }, {
                it.printStackTrace()
            }).addTo(disposables)


        // Each handler below first checks its LiveData value for null, so no action or copy runs
        // with a missing field.
        binding.tvAddress.longClicks()
            .filter { viewModel.address.value != null }
            .map { viewModel.address.value }
            .subscribe({ address ->
                copyToClipboard(address)
            }, {
                it.printStackTrace()
            }).addTo(disposables)


        // Tapping the phone opens the dialer through IntentUtils, while the long press below
        // copies the number instead.
        binding.tvPhone.clicks()
            .filter { viewModel.phoneNo.value != null }
            .map { viewModel.phoneNo.value }
            .subscribe({ phoneNo ->
                IntentUtils.dialPhone(context, phoneNo)
            }, {
                it.printStackTrace()
            }).addTo(disposables)


        binding.tvPhone.longClicks()
            .filter { viewModel.phoneNo.value != null }
            .map { viewModel.phoneNo.value }
            .subscribe({ phoneNo ->
                copyToClipboard(phoneNo)
            }, {
                it.printStackTrace()
            }).addTo(disposables)


        // Tapping the website opens it through openUrlWithSso, the same helper goToMap falls back
        // to; a long press copies the address.
        binding.tvWebsite.clicks()
            .filter { viewModel.website.value != null }
            .map { viewModel.website.value }
            .subscribe({ website ->
                IntentUtils.openUrlWithSso(context, website)
            }, {
                it.printStackTrace()
            }).addTo(disposables)


        binding.tvWebsite.longClicks()
            .filter { viewModel.website.value != null }
            .map { viewModel.website.value }
            .subscribe({ website ->
                copyToClipboard(website)
            }, {
                it.printStackTrace()
            }).addTo(disposables)


        // Tapping the email starts a message through IntentUtils.sendEmail; a long press copies
        // it.
        binding.tvEmail.clicks()
            .filter { viewModel.email.value != null }
            .map { viewModel.email.value }
            .subscribe({ email ->
                IntentUtils.sendEmail(context, email)
            }, {
                it.printStackTrace()
            }).addTo(disposables)


        binding.tvEmail.longClicks()
            .filter { viewModel.email.value != null }
            .map { viewModel.email.value }
            .subscribe({ email ->
                copyToClipboard(email)
            }, {
                it.printStackTrace()
            }).addTo(disposables)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        // With no coordinates yet, the map keeps its default camera and shows no marker; otherwise
        // it places the dining icon and centres on the branch at zoom 16.
        viewModel.latLng.value?.let {
            val markerOptions = MarkerOptions()
                .position(it)
                .icon(
                    BitmapDescriptorFactory.fromResource(
                        R.drawable.map_icn_dining
                    )
                )
            mMap.addMarker(markerOptions)
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 16f))
        }
    }

    private fun goToMap(latlng: String) {
        // When the Google Maps app is enabled, an explicit geo intent with query "lat,lng" opens
        // it at the branch. Otherwise the web place URL with the same "lat,lng" suffix is opened.
        if (IntentUtils.isPackageEnabled("com.google.android.apps.maps", context?.packageManager)) {
            val gmmIntentUri = Uri.parse("geo:0,0?q=" + latlng)
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.`package` = "com.google.android.apps.maps"
            startActivity(mapIntent)
        } else
            IntentUtils.openUrlWithSso(context, "https://www.google.com/maps/place/" + latlng)
    }

    private fun copyToClipboard(text: String?) {
        // This does nothing if the fragment has no context or the text is null; a toast confirms
        // each successful copy.
        context?.let {
            val clipboard = ContextCompat.getSystemService(it, ClipboardManager::class.java)
            if (text != null) {
                // The clip label is left empty; only the plain text is placed on the clipboard.
                val clip = ClipData.newPlainText("", text)

                clipboard?.setPrimaryClip(clip)
                Toast.makeText(
                    it,
                    getString(R.string.branchdetail_copy_to_clipboard),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

}
