/*
 * Hosts the health-status flow: the layout is data-bound, a NavController is obtained for
 * flNavHostContainer, and nav_graph_health_status is set on it.
 */
package com.am.aspen.page

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.navigation.NavController
import com.am.aspen.R
import com.am.aspen.databinding.ActivityAspenHealthStatusBinding
import com.am.aspen.page.base.BaseActivity

class AspenHealthStatusActivity : BaseActivity() {

    private lateinit var navController: NavController

    private fun initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_aspen_health_status)
        navController = Navigation.findNavController(this, R.id.flNavHostContainer)
    }

    private fun setupNavGraph() {
        navController.setGraph(R.navigation.nav_graph_health_status)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run before setupNavGraph, because setGraph reads navController, a lateinit
        // that initView assigns.
        initView()
        setupNavGraph()
    }

    private lateinit var binding: ActivityAspenHealthStatusBinding
}
