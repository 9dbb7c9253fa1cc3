package com.jallenex.mobile.core.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData
import com.jallenex.mobile.core.CoreServiceLocator

/**
 * The device's connectivity as the platform reports it: observeConnectivity gives whether the
 * active network reaches the internet, now and on every change while observed.
 */
object NetworkHelper {

    fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun observeConnectivity(): LiveData<Boolean> = ConnectivityLiveData(CoreServiceLocator.appContext())

    private class ConnectivityLiveData(private val context: Context) : LiveData<Boolean>() {
        private val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

        private val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = postValue(isOnline(context))

            override fun onLost(network: Network) = postValue(isOnline(context))
        }

        override fun onActive() {
            value = isOnline(context)
            manager?.registerDefaultNetworkCallback(callback)
        }

        override fun onInactive() {
            manager?.unregisterNetworkCallback(callback)
        }
    }
}
