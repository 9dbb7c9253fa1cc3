/*
 * The nearby jobs: the near-me screen with its map markers, and the background "restaurants near you" reminder
 * (NearMeService, as NearMeService.start starts it) with its stillness and distance rules, against the server
 * replacement's branches.
 */
package com.am.amlmobile.nearme

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import com.am.R
import com.am.amlmobile.HostedApp
import com.am.amlmobile.TestApp
import com.am.amlmobile.TestApp.app
import com.am.amlmobile.nearme.models.Visit
import com.am.amlmobile.nearme.models.VisitLocation
import com.am.amlmobile.nearme.service.NearMeService
import com.am.amlmobile.preferences.AppPreferences
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class NearbyTest {

    @Before
    fun setUp() { TestApp.serve() }

    /** The near-me screen (as a landing shortcut starts it) shows the map and asks for fine location with request
     * code 1, through which its presenter hears the answer. */
    @Test
    fun nearMeAsksForLocation() {
        val page = Robolectric.buildActivity(NearMeActivity::class.java, Intent(app, NearMeActivity::class.java)).setup().get()
        assertTrue(page.supportFragmentManager.findFragmentById(R.id.fl_activity_content) is NearMeFragment)
        val asked = shadowOf(page).lastRequestedPermission
        assertEquals(1, asked.requestCode)
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
    }

    /** A Google map whose calls are kept (the host has no maps renderer): the camera updates made, and the markers. */
    private fun recordingMap(calls: MutableList<Pair<String, List<Any?>>>): GoogleMap {
        fun <T> recorder(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, a ->
            calls += m.name to a.orEmpty().toList()
            if (m.returnType == IObjectWrapper::class.java) recorder(IObjectWrapper::class.java) else null })
        CameraUpdateFactory::class.java.getDeclaredField("zza").apply { isAccessible = true }.set(null, recorder(ICameraUpdateFactoryDelegate::class.java))
        return GoogleMap(recorder(IGoogleMapDelegate::class.java))
    }

    /** Once the map is ready and the member's position known, the near-me screen centres the camera there and puts a
     * marker, titled with its partner, on each nearby dining branch, nearest first; the first one's card is shown. */
    @Test
    fun nearbyBranchesOnTheMap() {
        val page = Robolectric.buildActivity(NearMeActivity::class.java, Intent(app, NearMeActivity::class.java)).setup().get()
        val near = page.supportFragmentManager.findFragmentById(R.id.fl_activity_content) as NearMeFragment
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        near.onMapReady(recordingMap(calls))
        val here = fix(0, 22.2819, 114.1582)
        near.showUserLocation(here)
        (NearMeFragment::class.java.getDeclaredField("presenter").apply { isAccessible = true }.get(near) as NearMePresenter)
            .fetchBranches(here.latitude, here.longitude)
        TestApp.until { calls.any { it.first == "addMarker" } }
        assertEquals(LatLng(22.2819, 114.1582), calls.first { it.first == "newLatLngZoom" }.second[0])
        assertEquals(listOf("Harbour Noodle House" to LatLng(22.2819, 114.1582), "Peak Tea Room" to LatLng(22.271, 114.15),
            "Kowloon Grill" to LatLng(22.2988, 114.1722)),
            calls.filter { it.first == "addMarker" }.map { (it.second[0] as MarkerOptions).let { o -> o.title to o.position } })
        assertTrue(TestApp.texts(page).contains("Harbour Noodle House"))
        CameraUpdateFactory::class.java.getDeclaredField("zza").apply { isAccessible = true }.set(null, null)
    }

    private fun fix(minute: Int, lat: Double, lng: Double) = Location(LocationManager.NETWORK_PROVIDER).apply {
        latitude = lat; longitude = lng; time = 1_000_000L + minute * 60_000L; elapsedRealtimeNanos = (minute + 1) * 61_000_000_000L
    }

    /** With a known place visited over a week ago elsewhere, a member who stays still for over 3 minutes beside a
     * dining branch gets one "restaurant near you" reminder, which opens the near-me link; the query point is
     * kept, so staying there asks no more. */
    @Test
    fun stillBesideARestaurantGetsOneReminder() {
        AppPreferences.storeVisitLocationList(app, listOf(VisitLocation().apply {
            setLatitude(22.3193); setLongitude(114.1694)
            visitList = mutableListOf(Visit(System.currentTimeMillis() - 8 * 86_400_000L, 2 * 3_600_000L))
        }))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        NearMeService.start(app)
        val started = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == NearMeService::class.java.name }
        Robolectric.buildService(NearMeService::class.java, started).create().startCommand(0, 1)
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        for (minute in 0..4) locations.simulateLocation(fix(minute, 22.2819, 114.1582))
        val notices = shadowOf(app.getSystemService(NotificationManager::class.java))
        TestApp.until { notices.allNotifications.isNotEmpty() }
        assertEquals(1, notices.allNotifications.size)
        val reminder = notices.allNotifications[0]
        assertEquals("There is 1 restaurant near you.", shadowOf(reminder).contentText)
        assertTrue(shadowOf(reminder.contentIntent).savedIntent.hasExtra("PUSH_MESSAGE"))
        assertNotNull(AppPreferences.getLastNearbyCallLocationFromService(app))
        locations.simulateLocation(fix(5, 22.2819, 114.1582))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(1, notices.allNotifications.size)
    }
}
