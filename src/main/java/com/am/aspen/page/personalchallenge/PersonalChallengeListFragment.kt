/*
 * One tab of the personal challenge listing: the member's joined challenges, the available ones, or
 * the history of ended ones, from the wellness service. A challenge opens its detail page. An empty
 * joined tab offers the available ones (setOnSwitchTabRequested). The listing screen asks a tab to
 * reload when it is first shown; the wellness screen asks it to refresh when a challenge changed.
 */
package com.am.aspen.page.personalchallenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.am.aspen.R
import com.am.aspen.constant.Constants.PersonalChallengeListingType
import com.am.aspen.databinding.FragmentPersonalChallengeListingBaseBinding
import com.am.aspen.model.response.PersonalChallenge
import com.am.aspen.page.base.BaseFragment
import com.am.aspen.page.personalchallenge.adapter.PersonalChallengeAdapter
import com.am.aspen.page.personalchallenge.adapter.PersonalChallengeItem
import com.jallenex.lsMobile.lsUicomponent.util.ClickBinder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import localization.LocalizedStrings

open class PersonalChallengeListFragment(private val type: PersonalChallengeListingType) : BaseFragment() {

    private var binding: FragmentPersonalChallengeListingBaseBinding? = null
    private var adapter: PersonalChallengeAdapter? = null
    private var challenges: List<PersonalChallenge> = emptyList()
    private var dataLoaded = false
    private var onSwitchTabRequested: ((Unit) -> Unit)? = null

    fun setOnSwitchTabRequested(listener: (Unit) -> Unit) {
        onSwitchTabRequested = listener
    }

    fun isDataLoaded(): Boolean = dataLoaded

    override fun usesTopPadding(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPersonalChallengeListingBaseBinding.inflate(inflater, container, false)
        this.binding = binding
        adapter = PersonalChallengeAdapter(requireContext()) { item -> openDetail(item) }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.tvEmpty.text = LocalizedStrings.getString("personal_challenge_view_all_empty_" + type.name.lowercase())
        binding.btnBrowse.visibility = if (type == PersonalChallengeListingType.JOINED) View.VISIBLE else View.GONE
        ClickBinder.bind(binding.btnBrowse) { onSwitchTabRequested?.invoke(Unit) }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (!dataLoaded) reload() else show(challenges)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        adapter = null
    }

    fun reload() {
        val component = getComponent()
        component.wellnessRepository().getPersonalChallenges(type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                dataLoaded = true
                challenges = list
                show(list)
            }, { it.printStackTrace() })
            .addTo(disposables())
    }

    fun refresh() {
        dataLoaded = false
        if (isAdded) reload()
    }

    private fun show(list: List<PersonalChallenge>) {
        val binding = binding ?: return
        binding.llEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        adapter?.submitItems(list.mapNotNull { PersonalChallengeItem.from(it, type) })
    }

    private fun openDetail(item: PersonalChallengeItem) {
        val challenge = challenges.firstOrNull { it.challengeId == item.id } ?: return
        findNavController().navigate(R.id.action_to_detail, PersonalChallengeArgs(challenge, type.id).toBundle())
    }
}

/** The tab of the challenges the member has joined (the listing's first tab). */
class PersonalChallengeListingJoinedFragment : PersonalChallengeListFragment(PersonalChallengeListingType.JOINED)

/** The tab of the challenges open to join. */
class PersonalChallengeListingAvailableFragment : PersonalChallengeListFragment(PersonalChallengeListingType.AVAILABLE)

/** The tab of the challenges that have ended. */
class PersonalChallengeListingHistoryFragment : PersonalChallengeListFragment(PersonalChallengeListingType.HISTORY)

/** The listing's tabs as the wellness screen finds them by tag; the same page class. */
typealias PersonalChallengeHostFragment = PersonalChallengeListFragment
