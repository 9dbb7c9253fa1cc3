/*
 * The debug settings' environment switch: lists the environments that CxAppConfig finds in the
 * assets, with the current one checked. Choosing one switches CxAppConfig to it, which saves the
 * choice for the next start and loads that environment's configuration.
 */
package com.jallenex.mobile.appconfig.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import com.jallenex.mobile.appconfig.CxAppConfig
import com.jallenex.mobile.appconfig.databinding.LayoutChooseEnvFragmentBinding

class EnvironmentPickerFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val config = CxAppConfig.getInstance()
        val environments = config.listEnvironments()
        val binding = LayoutChooseEnvFragmentBinding.inflate(inflater, container, false)
        val listView = binding.envList
        listView.adapter = ArrayAdapter(inflater.context, android.R.layout.simple_list_item_single_choice, environments)
        listView.setItemChecked(environments.indexOf(config.env), true)
        listView.setOnItemClickListener { _, _, position, _ ->
            config.switchEnvironment(environments[position])
            listView.setItemChecked(environments.indexOf(config.env), true)
        }
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance() = EnvironmentPickerFragment()
    }
}
