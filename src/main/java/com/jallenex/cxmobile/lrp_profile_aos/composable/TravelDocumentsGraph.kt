/*
 * The travel documents pages of the edit profile screen: the page under the route the screen
 * gives lists the member's travel documents (from the profile server, each opening its form; the
 * edit form opens after the step-up the screen puts before it), the emergency contact and the
 * known traveller and redress numbers; each opens its form page. The forms are the view models'
 * (field rules, saves through the profile server's travel document service); a saved or removed
 * entry returns to the list, which takes the flow's returned values over.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import android.app.Application
import android.widget.CheckBox
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.jallenex.cxmobile.lrp.common.appProviders.LocalAppProviders
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.enums.TravelDocForm
import com.jallenex.cxmobile.lrp_profile_aos.enums.TravelDocumentsRoute
import com.jallenex.cxmobile.lrp_profile_aos.enums.routeName
import com.jallenex.cxmobile.lrp_profile_aos.service.TravelDocumentRepository
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.EditTravelDocumentsViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.EmergencyContactViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.FlowActionViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.KnowTravelerNumberViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.RedressNumberViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.TravelDocumentsViewModel
import com.jallenex.mobile.uicomponent.interfaces.DropdownListener
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import com.jallenex.mobile.uicomponent.lumiList.LumiListItemData
import com.jallenex.mobile.uicomponent.lumiList.LumiListItemView
import event.Event
import statusmessage.DialogData
import statusmessage.StatusMessage

/**
 * Registers the five travel document destinations. The list page sits under the route the caller
 * passes, and the four form pages sit under their TravelDocumentsRoute names. Each form page gets
 * the activity, whose application is handed to that page's view model factory.
 */
fun NavGraphBuilder.travelDocumentsGraph(route: String, activity: ComponentActivity, controller: NavHostController) {
    composable(route) { TravelDocumentsPage() }
    composable(TravelDocumentsRoute.NAV_EDIT_TRAVEL_DOCUMENTS_PAGE.routeName()) { EditTravelDocumentPage(activity) }
    composable(TravelDocumentsRoute.NAV_EMERGENCY_CONTACT_PAGE.routeName()) { EmergencyContactPage(activity) }
    composable(TravelDocumentsRoute.NAV_KNOWN_TRAVEL_DOCUMENTS_PAGE.routeName()) { KnownTravelerNumberPage(activity) }
    composable(TravelDocumentsRoute.NAV_REDRESS_NUMBER_PAGE.routeName()) { RedressNumberPage(activity) }
}

/**
 * Each page calls this and keeps its own TravelDocumentRepository. The repository is built once
 * from the page's context and reused across recompositions, because remember has no keys.
 */
@Composable
private fun repository(): TravelDocumentRepository {
    val context = LocalContext.current
    return remember { TravelDocumentRepository(context) }
}

/** The flow's next page stream, typed as the view models take it. */
@Suppress("UNCHECKED_CAST")
private fun FlowActionViewModel.next() = navigateAction as MutableLiveData<String>

/** The flow's status stream, typed as each view model takes it. */
@Suppress("UNCHECKED_CAST")
private fun <T> FlowActionViewModel.status() = statusMessage as MutableLiveData<T>

/** Where a form sends the member when done: back to that page (the list), kept on the stack. */
@Composable
private fun backTo(flow: FlowActionViewModel): MutableLiveData<String> {
    // Builds the stream a form fills in when it is done. Every value set on it is passed to
    // flow.navigateBack(it), which returns to the page that value names. The destination is
    // remembered once, so the effect keyed on it registers a single observer. The observer is
    // attached with observeForever, which ignores lifecycle, so only the onDispose removal stops
    // it from calling navigateBack after the page has left composition.
    val destination = remember { MutableLiveData<String>() }
    DisposableEffect(destination) {
        val observer = Observer<String> { flow.navigateBack(it) }
        destination.observeForever(observer)
        onDispose { destination.removeObserver(observer) }
    }
    return destination
}

/**
 * The list page. Its view model comes from viewModel(), which hands back the same instance while
 * this back stack entry lives, so the factory and its delegate are only used the first time. That
 * kept instance is why the effect below can find the page already Loaded when the member returns
 * from a form.
 */
@Composable
private fun TravelDocumentsPage() {
    val flow = profileFlowViewModel()
    val repository = repository()
    val context = LocalContext.current
    val providers = LocalAppProviders.current
    // The delegate's fetch simply forwards to the repository, so every refresh() reads the
    // documents through TravelDocumentRepository.
    val model: TravelDocumentsViewModel = viewModel(factory = TravelDocumentsViewModel.TravelDocumentsViewModelFactory(
        context.applicationContext as Application, providers,
        object : TravelDocumentsViewModel.TravelDocumentsDelegate {
            override suspend fun fetchTravelDocuments() = repository.fetchTravelDocuments()
            override fun onLoadError() {}
        }
    ))
    val status by model.pageStatus.collectAsState()
    // travelDocCardList is read straight off the model rather than through an observable. This
    // counter is read inside the Loaded branch, so bumping it forces that branch to recompose
    // after handleReturnedFlow has changed the list.
    val version = remember { mutableIntStateOf(0) }
    // Runs each time the page enters composition. On the first visit the status is Initial, so the
    // documents are fetched. On a return from a form the status is Loaded, so the values the form
    // left in flowData are taken over and the list is redrawn. Any other status, such as Error or
    // still loading, starts nothing here.
    LaunchedEffect(Unit) {
        if (model.pageStatus.value == TravelDocumentsViewModel.PageStatus.Initial) model.refresh()
        else if (model.pageStatus.value == TravelDocumentsViewModel.PageStatus.Loaded) {
            model.handleReturnedFlow(flow.flowData)
            version.intValue++
        }
    }
    val subTitle by model.subTitle.observeAsState("")
    val reminder by model.reminderMessage.observeAsState("")
    val canAdd by model.hasAddTravelDocBtn.observeAsState(true)
    val contactName by model.emergencyContactName.observeAsState("")
    val contactMobile by model.emergencyContactMobile.observeAsState("")
    // The two numbers show "-" until the model posts a value, matching the emergency contact row's
    // empty text.
    val redress by model.redressNum.observeAsState("-")
    val traveler by model.travelerNum.observeAsState("-")
    // The list's own back passes no destination, so it leaves through the flow's default back.
    EditProfilePage(title = stringResource(R.string.p4_edit_travel_documents), onBack = { flow.navigateBack() }) {
        when (status) {
            TravelDocumentsViewModel.PageStatus.Error -> {
                Text(text = stringResource(R.string.p4_edit_travel_documents_failed))
                LumiButtonView(text = stringResource(R.string.p4_edit_retry), onClick = { model.refresh() })
            }
            TravelDocumentsViewModel.PageStatus.Loaded -> {
                // A bare read that subscribes this branch to version. Removing it would leave the
                // cards stale after returning from a form.
                version.intValue
                if (subTitle.orEmpty().isNotEmpty()) Text(text = subTitle.orEmpty())
                // The card's position in travelDocCardList is what tells openEditTravelDoc which
                // document to edit, so the list order here must match the model's. flow.next() is
                // navigateAction, typed as a String stream, through which the view model asks for
                // the next route.
                model.travelDocCardList.forEachIndexed { index, card ->
                    val title = if (card.isPreferred) stringResource(R.string.p4_edit_preferred_document, card.displayType) else card.displayType
                    LumiListItemView(
                        LumiListItemData(title = title, supportingText = "${card.displayRegionOfIssuance} · ${card.expiryText}"),
                        onClick = { model.openEditTravelDoc(index, flow.flowData, flow.next()) }
                    )
                }
                // The reminder line and the subtitle appear only when their text is non-empty; a
                // null from observeAsState counts as empty.
                if (reminder.orEmpty().isNotEmpty()) Text(text = reminder.orEmpty())
                // Defaults to true before the model posts, so the add button shows while the value
                // is unknown. The == true check is needed because observeAsState yields a nullable
                // Boolean.
                if (canAdd == true) {
                    LumiButtonView(text = stringResource(R.string.p4_edit_add_document), onClick = {
                        model.openAddTravelDoc(flow.flowData, flow.next())
                    })
                }
                // The supporting text joins only the non-empty parts. For example, name "N" with
                // mobile "M" gives "N · M", name "N" with no mobile gives "N", and neither gives
                // "-".
                LumiListItemView(
                    LumiListItemData(
                        title = stringResource(R.string.p4_edit_emergency_contact),
                        supportingText = listOf(contactName.orEmpty(), contactMobile.orEmpty()).filter { it.isNotEmpty() }.joinToString(" · ").ifEmpty { "-" }
                    ),
                    onClick = { model.openEmergencyContact(flow.flowData, flow.next()) }
                )
                // The known traveller and redress rows differ only in title, shown value and the
                // view model open call. Each call passes flowData and the next-page stream, as the
                // document rows do.
                LumiListItemView(
                    LumiListItemData(title = stringResource(R.string.p4_edit_known_traveler_number), supportingText = traveler),
                    onClick = { model.openKnownTravelerNumber(flow.flowData, flow.next()) }
                )
                LumiListItemView(
                    LumiListItemData(title = stringResource(R.string.p4_edit_redress_number), supportingText = redress),
                    onClick = { model.openRedressNumber(flow.flowData, flow.next()) }
                )
            }
            else -> Text(text = stringResource(R.string.p4_profile_loading))
        }
    }
}

/**
 * Wraps the CxLrpDropDown view for Compose. factory runs once per field, so the tag, title,
 * initial text and listener are fixed at creation, and a later change to initialText does not
 * reach the view. update runs on each recomposition and pushes only the notify message and state.
 * One listener serves several fields on a page, each field with its own tag.
 */
@Composable
private fun ProfileDropDownField(
    tag: String,
    title: String,
    initialText: String,
    state: Int,
    message: String,
    listener: DropdownListener<CxLrpDropDown>,
) {
    AndroidView(
        modifier = Modifier.fillMaxWidth(),
        factory = { context ->
            CxLrpDropDown(context, null).apply {
                this.tag = tag
                setTextFieldTitle(title)
                setTextFieldInputText(initialText)
                setTextFieldListener(listener)
            }
        },
        update = { field ->
            field.setTextFieldNotifyMessage(message)
            field.setTextFieldState(state)
        }
    )
}

/**
 * The add or edit document form. Its fields are plain reads of editedTravelDocData, while each
 * field's state and error message come from separate observed streams.
 */
@Composable
private fun EditTravelDocumentPage(activity: ComponentActivity) {
    val flow = profileFlowViewModel()
    val repository = repository()
    val providers = LocalAppProviders.current
    val model: EditTravelDocumentsViewModel = viewModel(factory = EditTravelDocumentsViewModel.ViewModelFactory(
        activity.application, providers, repository
    ))
    // Saving or removing hands this stream to the view model, which, once set, returns the member
    // to the page it names.
    val done = backTo(flow)
    // The form starts from the flow's document before its fields are made.
    remember(model) { model.loadFlowData(flow.flowData) }
    // Fires once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) { model.onScreenShown() }
    // Until the model posts a value the form is laid out as OTHERS, which shows the document
    // number, nationality and region fields.
    val form by model.travelDocForm.observeAsState(TravelDocForm.OTHERS)
    val reminder by model.validityReminderMessage.observeAsState("")
    val canRemove by model.hasRemoveBtn.observeAsState(false)
    val doc = model.editedTravelDocData
    // An empty family name is taken to mean a new document, so the page is titled as an add rather
    // than an edit.
    val title = stringResource(if (doc.familyName.isEmpty()) R.string.p4_edit_add_document else R.string.p4_edit_travel_document)
    EditProfilePage(title = title, onBack = { flow.navigateBack() }) {
        if (reminder.orEmpty().isNotEmpty()) Text(text = reminder.orEmpty())
        ProfileDropDownField("type", stringResource(R.string.p4_edit_document_type), doc.displayType, 0, "", model.travelDocDropdownListener)
        // The HK and MC to Mainland permit form swaps the document number for a permit number and
        // an issuing sequence number. It also drops the nationality and region fields further
        // down.
        if (form == TravelDocForm.HK_AND_MC_TO_MAINLAND_PERMIT) {
            val permitState by model.permitNumberState.observeAsState(0)
            val permitMsg by model.permitNumberErrMsg.observeAsState("")
            // Field states default to 0 and messages to "", because observeAsState can yield null.
            ProfileFormField("permitNumber", stringResource(R.string.p4_edit_permit_number), doc.permitNumber, permitState ?: 0, permitMsg.orEmpty(), model.textFieldListener)
            val sequenceState by model.issuingSequenceNumberState.observeAsState(0)
            val sequenceMsg by model.issuingSequenceNumberErrMsg.observeAsState("")
            ProfileFormField("issuingSequenceNumber", stringResource(R.string.p4_edit_issuing_sequence), doc.issuingSequenceNumber, sequenceState ?: 0, sequenceMsg.orEmpty(), model.textFieldListener)
        } else {
            val numberState by model.travelDocNumberState.observeAsState(0)
            val numberMsg by model.travelDocNumberErrMsg.observeAsState("")
            ProfileFormField("travelDocNumber", stringResource(R.string.p4_edit_document_number), doc.travelDocNumber, numberState ?: 0, numberMsg.orEmpty(), model.textFieldListener)
        }
        val familyState by model.familyNameState.observeAsState(0)
        val familyMsg by model.familyNameErrMsg.observeAsState("")
        ProfileFormField("familyName", stringResource(R.string.p4_edit_family_name), doc.familyName, familyState ?: 0, familyMsg.orEmpty(), model.textFieldListener)
        val givenState by model.givenNamesState.observeAsState(0)
        val givenMsg by model.givenNamesErrMsg.observeAsState("")
        ProfileFormField("givenNames", stringResource(R.string.p4_edit_given_names), doc.givenNames.orEmpty(), givenState ?: 0, givenMsg.orEmpty(), model.textFieldListener)
        // Nationality and region appear for every form except the permit. Both share the same
        // dropdown listener as type and expiry, told apart by their tags.
        if (form != TravelDocForm.HK_AND_MC_TO_MAINLAND_PERMIT) {
            val nationalityState by model.nationalityState.observeAsState(0)
            val nationalityMsg by model.nationalityErrMsg.observeAsState("")
            ProfileDropDownField("nationality", stringResource(R.string.p4_edit_nationality), doc.displayNationality, nationalityState ?: 0, nationalityMsg.orEmpty(), model.travelDocDropdownListener)
            val regionState by model.regionOfIssuanceState.observeAsState(0)
            val regionMsg by model.regionOfIssuanceErrMsg.observeAsState("")
            ProfileDropDownField("regionOfIssuance", stringResource(R.string.p4_edit_region_of_issuance), doc.displayRegionOfIssuance, regionState ?: 0, regionMsg.orEmpty(), model.travelDocDropdownListener)
        }
        val expiryState by model.expiryDateState.observeAsState(0)
        val expiryMsg by model.expiryDateErrMsg.observeAsState("")
        ProfileDropDownField("expiryDateString", stringResource(R.string.p4_edit_expiry_date), doc.expiryDateString, expiryState ?: 0, expiryMsg.orEmpty(), model.travelDocDropdownListener)
        // stringResource can only be called during composition. That is why this label, and the
        // dialog strings below, are read here before the view factory and click lambdas use them.
        val preferred = stringResource(R.string.p4_edit_preferred)
        // The checkbox is created once, so isChecked reflects isDefault only at creation. After
        // that, changes flow out through checkBoxChangeListener.
        AndroidView(factory = { context ->
            CheckBox(context).apply {
                text = preferred
                isChecked = doc.isDefault
                setOnCheckedChangeListener(model.checkBoxChangeListener)
            }
        })
        val errorTitle = stringResource(R.string.p4_edit_check_fields)
        // submit gets the flow data, the flow's status stream and the done stream. The callback it
        // is given shows the summary it passes in a dialog titled with the check-fields text.
        LumiButtonView(text = stringResource(R.string.p4_edit_save), onClick = {
            model.submit(flow.flowData, flow.status(), done) { summary ->
                providers.statusMessageHost().showDialog(DialogData(title = errorTitle, content = summary, primaryButton = "OK"))
            }
        })
        // Defaults to false, so the remove button stays hidden until the model says the document
        // can be removed.
        if (canRemove == true) {
            val removeTitle = stringResource(R.string.p4_edit_remove_document)
            val remove = stringResource(R.string.p4_edit_remove)
            val cancel = stringResource(R.string.p4_edit_cancel)
            // The tap first tells the model removal was asked for, then shows a confirm dialog.
            // Confirming removes the document and goes back through done, while cancelling tells
            // the model nothing is removed.
            LumiButtonView(text = remove, onClick = {
                model.onRemoveClicked()
                providers.statusMessageHost().showDialog(DialogData(
                    title = removeTitle, primaryButton = remove, secondaryButton = cancel,
                    primaryAction = { model.onRemoveConfirmed(flow.flowData, flow.status(), done) },
                    secondaryAction = { model.onCancelRemoveClicked() }
                ))
            })
        }
    }
}

/**
 * The emergency contact form. Unlike the document form, its remove button calls the model straight
 * away, with no confirm dialog.
 */
@Composable
private fun EmergencyContactPage(activity: ComponentActivity) {
    val flow = profileFlowViewModel()
    val repository = repository()
    val providers = LocalAppProviders.current
    val model: EmergencyContactViewModel = viewModel(factory = EmergencyContactViewModel.EmergencyContactViewModelFactory(
        activity.application, providers, repository
    ))
    val done = backTo(flow)
    // Keyed on the model, so the flow data seeds this instance once. Later recompositions do not
    // load it again over the member's edits.
    remember(model) { model.setFlowData(flow.flowData) }
    LaunchedEffect(Unit) { model.trackScreenView() }
    // The contact is read directly, so the fields' initial texts are taken when their views are
    // first created.
    val contact = model.emergencyContactData
    val canRemove by model.hasRemoveBtn.observeAsState(false)
    EditProfilePage(title = stringResource(R.string.p4_edit_emergency_contact), onBack = { flow.navigateBack() }) {
        val nameState by model.fullNameState.observeAsState(0)
        val nameMsg by model.fullNameErrMsg.observeAsState("")
        ProfileFormField("fullName", stringResource(R.string.p4_edit_full_name), contact.fullName, nameState ?: 0, nameMsg.orEmpty(), model.textFieldListener)
        val codeState by model.countryCodeState.observeAsState(0)
        val codeMsg by model.countryCodeErrMsg.observeAsState("")
        // The country code is the one dropdown on this page and uses the model's own
        // dropdownListener.
        ProfileDropDownField("countryCode", stringResource(R.string.p4_edit_country_code), contact.countryCode, codeState ?: 0, codeMsg.orEmpty(), model.dropdownListener)
        val mobileState by model.mobileNumState.observeAsState(0)
        val mobileMsg by model.mobileNumErrMsg.observeAsState("")
        ProfileFormField("mobileNum", stringResource(R.string.p4_edit_mobile), contact.mobileNum, mobileState ?: 0, mobileMsg.orEmpty(), model.textFieldListener)
        LumiButtonView(text = stringResource(R.string.p4_edit_save), onClick = {
            model.onSaveClicked(flow.flowData, flow.status(), done)
        })
        if (canRemove == true) {
            LumiButtonView(text = stringResource(R.string.p4_edit_remove), onClick = {
                model.onRemoveClicked(flow.flowData, flow.status(), done)
            })
        }
    }
}

/**
 * The known traveller number form. Here the number itself is observed from the model rather than
 * read off a data object, so it starts as "" until posted.
 */
@Composable
private fun KnownTravelerNumberPage(activity: ComponentActivity) {
    val flow = profileFlowViewModel()
    val repository = repository()
    val providers = LocalAppProviders.current
    val model: KnowTravelerNumberViewModel = viewModel(factory = KnowTravelerNumberViewModel.KnowTravelerNumberViewModelFactory(
        activity.application, providers, repository
    ))
    val done = backTo(flow)
    // Seeds this model instance once from the flow data, as on the other form pages.
    remember(model) { model.loadFromFlowData(flow.flowData) }
    LaunchedEffect(Unit) { model.trackScreen() }
    val number by model.travelerNum.observeAsState("")
    val state by model.travelerNumState.observeAsState(0)
    val message by model.travelerNumErrMsg.observeAsState("")
    val canRemove by model.hasRemoveBtn.observeAsState(false)
    EditProfilePage(title = stringResource(R.string.p4_edit_known_traveler_number), onBack = { flow.navigateBack() }) {
        ProfileFormField("travelerNumber", stringResource(R.string.p4_edit_known_traveler_number), number.orEmpty(), state ?: 0, message.orEmpty(), model.textFieldListener)
        // Save and remove both take the flow data, the status stream and done, and the member
        // returns through done as on the other forms.
        LumiButtonView(text = stringResource(R.string.p4_edit_save), onClick = {
            model.saveTravelerNumber(flow.flowData, flow.status(), done)
        })
        if (canRemove == true) {
            LumiButtonView(text = stringResource(R.string.p4_edit_remove), onClick = {
                model.removeTravelerNumber(flow.flowData, flow.status(), done)
            })
        }
    }
}

/**
 * The redress number form. It has the same layout and save and remove path as the known traveller
 * page.
 */
@Composable
private fun RedressNumberPage(activity: ComponentActivity) {
    val flow = profileFlowViewModel()
    val repository = repository()
    val providers = LocalAppProviders.current
    val model: RedressNumberViewModel = viewModel(factory = RedressNumberViewModel.RedressNumberViewModelFactory(
        activity.application, providers, repository
    ))
    val done = backTo(flow)
    // Loads the flow's values into this model instance once, keyed on the model.
    remember(model) { model.loadFlowData(flow.flowData) }
    LaunchedEffect(Unit) { model.trackPageView() }
    val number by model.redressNum.observeAsState("")
    val state by model.redressNumState.observeAsState(0)
    val message by model.redressNumErrMsg.observeAsState("")
    val canRemove by model.hasRemoveBtn.observeAsState(false)
    EditProfilePage(title = stringResource(R.string.p4_edit_redress_number), onBack = { flow.navigateBack() }) {
        ProfileFormField("redressNumber", stringResource(R.string.p4_edit_redress_number), number.orEmpty(), state ?: 0, message.orEmpty(), model.textFieldListener)
        // saveRedressNumber takes a nullable String stream. The cast only changes the static type,
        // so the same done stream, with its back-navigation observer, is passed in.
        @Suppress("UNCHECKED_CAST")
        LumiButtonView(text = stringResource(R.string.p4_edit_save), onClick = {
            model.saveRedressNumber(flow.flowData, flow.status(), done as MutableLiveData<String?>)
        })
        // The remove button appears only once the model reports a number to remove, and it goes
        // back through the same done stream.
        if (canRemove == true) {
            @Suppress("UNCHECKED_CAST")
            LumiButtonView(text = stringResource(R.string.p4_edit_remove), onClick = {
                model.removeRedressNumber(flow.flowData, flow.status(), done as MutableLiveData<String?>)
            })
        }
    }
}
