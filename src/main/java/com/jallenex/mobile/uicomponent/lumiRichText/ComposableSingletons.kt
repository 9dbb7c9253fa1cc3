/*
 * Holds the composable lambdas for a rich-text component: two image placeholders and a set of
 * sample screens that each pass one markup string to LumiRichText. The two placeholders draw the
 * same ImagePlaceholder at imagePlaceholderSize(Modifier.Companion), so an image that is still
 * loading and one that failed look alike. The samples differ only in the markup they pass, apart
 * from the one that also supplies baseUrl. None of the lambdas keeps state of its own; the only
 * remembered value is each sample's scroll state. Every string is a fixed literal, so each sample
 * renders the same input every time.
 */
package com.jallenex.mobile.uicomponent.lumiRichText

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.designSystem.designSystemBackground
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiGrid.padding

/**
 * These vals live in an object, so each lambda is created once and shared by every caller rather
 * than rebuilt each time. Every sample uses the same wrapper: a vertically scrolling, full-width
 * column on the design-system background with horizontal margins from
 * with(LumiGridSystem) { 1.margins }.
 */
internal object `ComposableSingletons$LumiRichTextKt` {
    // Placeholder shown in place of a remote image.
    internal val loadingPlaceholder: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        ImagePlaceholder(imagePlaceholderSize(Modifier.Companion))
    }

    // Placeholder shown in place of a remote image.
    internal val errorPlaceholder: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
        ImagePlaceholder(imagePlaceholderSize(Modifier.Companion))
    }

    // Sample rich-text content, resolved against a base URL, in a scrolling column.
    internal val baseUrlSample: @Composable () -> Unit = {
        Column(
            modifier = DesignSystem.designSystemBackground(
                Modifier.verticalScroll(rememberScrollState()).fillMaxWidth()
            ).padding(horizontal = with(LumiGridSystem) { 1.margins })
        ) {
            // This is the only sample that passes baseUrl. Its image src is root-relative, so this
            // case exercises resolution against that base. The image sits inside its own anchor,
            // directly after a text anchor to the same href. Paragraphs made only of &nbsp;,
            // inline text-align styles and both list kinds are also covered.
            LumiRichText(
                modifier = Modifier.fillMaxWidth(),
                text = "<ol>\n<li>Thank you for registering for the Rewards in the Air!</li>\n<li>A reminder on how to earn miles:</li>\n</ol>\n<p>&nbsp;</p>\n<ul>\n<li>Thank you for registering for the Rewards in the Air!</li>\n<li>A reminder on how to earn miles:</li>\n</ul>\n<p>&nbsp;</p>\n<p style=\"text-align: left;\">Thank you for registering for the Rewards in the Air!</p>\n<p style=\"text-align: left;\">A reminder on how to earn miles:</p>\n<p>Register and&nbsp;complete transactions with 2 or more Example Airways travel partners to earn bonus&nbsp;1,000. To elevate your trip, over 20 selected Example Airways travel partners are bringing you&nbsp;up to 7X miles and a host of exclusive offers.</p>\n<p>View your promo code <a href=\"https://www.airline.example/cx/en_HK/offers/current/yearend_travel_2025.html\">here</a><a href=\"https://www.airline.example/cx/en_HK/offers/current/yearend_travel_2025.html\"><img src=\"/content/dam/uat/Snipaste_2025-03-05_15-20-46_left.png\" data-assetref=\"Snipaste_2025-03-05_15-20-46_left-1764916515518\"></a></p>\n<p>&nbsp;</p>\n<p>&nbsp;</p>\n",
                baseUrl = "https://www-t0.ete.airline.example/"
            )
        }
    }

    // Sample rich-text content in a scrolling column.
    internal val placeholderTokensSample: @Composable () -> Unit = {
        Column(
            modifier = DesignSystem.designSystemBackground(
                Modifier.verticalScroll(rememberScrollState()).fillMaxWidth()
            ).padding(horizontal = with(LumiGridSystem) { 1.margins })
        ) {
            // The markup mixes double-brace tokens with plain text written after them. {{amicon}}
            // appears twice on one line, and a run of three tokens is separated only by spaces.
            // Beside each token the text gives a sample value, so a render shows whatever the
            // token produces next to text that is always literal. The paragraphs also cover b, i
            // and u tags, a trailing &nbsp; after a sentence, and an anchor whose title repeats
            // its href.
            LumiRichText(
                modifier = Modifier.fillMaxWidth(),
                text = "<p>Thank you for registering for the event!&nbsp;</p>\n<p>A reminder on how to earn miles:</p>\n<p>More details:</p>\n<p>&nbsp;</p>\n<p><b>Bold</b>/ <i>Italic</i>/ <u>Underlined</u></p>\n<p>{{c}} {{tm}} {{r}}</p>\n<p>{{amicon}} {{amicon}}</p>\n<p>Inline CTA</p>\n<p>{{memberid}} = 1234567890</p>\n<p>{{maskedmemberid}} = 123XXXX890</p>\n<p>{{email}} = user@mail.example</p>\n<p>{{maskedemail}} = u***r@mail.example</p>\n<p>{{firstname}} = Alex</p>\n<p>{{lastname}} = Doe</p>\n<p><a title=\"https://lifestyle-ecom2-t0.ete.rewards.example/en/HK\" href=\"https://lifestyle-ecom2-t0.ete.rewards.example/en/HK\">hyperlink</a></p>\n"
            )
        }
    }

    // Sample rich-text content in a scrolling column.
    internal val diningOfferSample: @Composable () -> Unit = {
        Column(
            modifier = DesignSystem.designSystemBackground(
                Modifier.verticalScroll(rememberScrollState()).fillMaxWidth()
            ).padding(horizontal = with(LumiGridSystem) { 1.margins })
        ) {
            LumiRichText(
                modifier = Modifier.fillMaxWidth(),
                text = "<p>From now to 30 April, indulge in Pasta Kitchen Co\u2019s hearty lasagnas, served with a&nbsp;<b>complimentary side of classic meatballs</b>&nbsp;with every order.</p>\n<p>Link any Mastercard or Visa credit card to your membership profile and&nbsp;<b>earn up to HKD4 = {{amicon}}2 automatically&nbsp;</b>when you settle the bill through Card Linked Earn.</p>\n<p>Explore more dining offers on our app every month.</p>\n<p>*Due to a technical issue, only Visa credit cards can currently earn miles via Card Linked Earn. Mastercard miles earning will resume soon.</p>\n"
            )
        }
    }

    // Sample rich-text content in a scrolling column.
    internal val bookingLinkSample: @Composable () -> Unit = {
        Column(
            modifier = DesignSystem.designSystemBackground(
                Modifier.verticalScroll(rememberScrollState()).fillMaxWidth()
            ).padding(horizontal = with(LumiGridSystem) { 1.margins })
        ) {
            // In the href the query separator is written as &amp;amp;. One pass of HTML entity
            // decoding therefore still leaves &amp; in the link target. The venue list uses
            // percent-encoded commas and ends in %22, so this sample shows how both kinds of
            // escape inside an attribute reach the URL a tap opens.
            LumiRichText(
                modifier = Modifier.fillMaxWidth(),
                text = "<p><b>Sheung Wan</b></p>\n<p>Address:&nbsp;<b>100 Sample Street, Sheung Wan</b></p>\n<p>Phone: +852 5550 0100</p>\n<p><a href=\"https://www.sevenrooms.com/explore/pastakitchenco/reservations/create/search/?primary_venue_id=VENUE_ID&amp;amp;venues=grillhouseifc%2Cgrillhousesheungwan%2Cgrillhousesoho%2Cgrillhousewanchai%2Cchurrascaria%2Ccurryhouse%2Cpastakitchenco%22\">Book now</a></p>\n"
            )
        }
    }

    // Sample rich-text content in a scrolling column.
    internal val consentSample: @Composable () -> Unit = {
        Column(
            modifier = DesignSystem.designSystemBackground(
                Modifier.verticalScroll(rememberScrollState()).fillMaxWidth()
            ).padding(horizontal = with(LumiGridSystem) { 1.margins })
        ) {
            // Each \\\" in the Kotlin literal becomes a backslash followed by a quote, so the
            // attribute values reach LumiRichText wrapped in backslash-quotes rather than bare
            // quotes. One href instead ends in two backslashes before its quote. The markup also
            // has a double space before an attribute, a space before the = of another href, and a
            // root-relative href with no baseUrl. There is no enclosing block tag; line breaks
            // come only from <br><br>.
            LumiRichText(
                modifier = Modifier.fillMaxWidth(),
                text = "Please read the following carefully before using this application. By continuing, you will be agreeing to our <a  data-mobile-use=\\\"frm://frmTermsOfUse\\\" href=\\\"https://www.airline.example\\\\\">Terms of use</a>.<br><br>We use cookies on our app to provide you with a more personalised experience. To find out more about the cookies we use, please go to our <a href =\\\"/content/cx/en_HK/legal-and-privacy/data-privacy-and-security-policy.applications.html\\\" target=\\\"_blank\\\">Privacy Policy and Use of Cookies</a>. By ticking the box below, you are consenting to our privacy policy and use of cookies. The rejection of our privacy policy and cookies will affect the ability to use this app. If after accepting the above, you wish to remove cookies, please remove the Example Airways app."
            )
        }
    }

    // Sample rich-text content in a scrolling column.
    internal val infantSeatSample: @Composable () -> Unit = {
        Column(
            modifier = DesignSystem.designSystemBackground(
                Modifier.verticalScroll(rememberScrollState()).fillMaxWidth()
            ).padding(horizontal = with(LumiGridSystem) { 1.margins })
        ) {
            // The text is bare, with no paragraph or list wrapper around it. The anchor uses the
            // same backslash-quoted attribute values as the consent sample. Its label is a span
            // with an inline color style nested inside the link, so this case combines link
            // styling with an inline color on the same run.
            LumiRichText(
                modifier = Modifier.fillMaxWidth(),
                text = "This seat is only available for adults accompanying with an infant. Please note that: Recommended for infants under 6 months old. Measurements: 76.2 cm x 38.1 cm x 20.32 cm (30 in x 15 in x 8 in) Maximum carrying weight: 12 kg (26.5 lbs) <a href=\\\"https://www.partner-airline.example\\\"><span style=\\\"color: #367878;\\\">Learn more</span></a>"
            )
        }
    }

    // Sample rich-text content in a scrolling column.
    internal val legroomSeatSample: @Composable () -> Unit = {
        Column(
            modifier = DesignSystem.designSystemBackground(
                Modifier.verticalScroll(rememberScrollState()).fillMaxWidth()
            ).padding(horizontal = with(LumiGridSystem) { 1.margins })
        ) {
            // This case uses strong rather than b for bold and a single br for the line break. The
            // ul sits directly in the running text, with no paragraph before or after it. The
            // closing sentence follows </ul> with no wrapper, so the sample covers loose text on
            // both sides of a list.
            LumiRichText(
                modifier = Modifier.fillMaxWidth(),
                text = "<strong>Please note:</strong><br>To be seated here, be at least 12 years of age at the commencement of the journey, whether accompanied or not;<ul><li>Not be seated with an infant;</li><li>Be able to understand and carry out cabin crew safety instructions;</li><li>Not be under the influence of intoxicating substances or drugs;</li><li>Not require the use of an extension seat belt.</li></ul>If a passenger does not fulfill the above safety requirements, Example Airways may re-assign a regular Economy seat before or during the journey without a refund of the extra legroom reservation fee."
            )
        }
    }

    // Sample rich-text content in a scrolling column.
    internal val orderedListSample: @Composable () -> Unit = {
        Column(
            modifier = DesignSystem.designSystemBackground(
                Modifier.verticalScroll(rememberScrollState()).fillMaxWidth()
            ).padding(horizontal = with(LumiGridSystem) { 1.margins })
        ) {
            // The ordered list is written with no newlines between its tags. The baseUrl sample
            // separates its ol and li tags with newline characters, so together the two show the
            // same list structure with and without whitespace between elements. There are three
            // items and no text outside the list.
            LumiRichText(
                modifier = Modifier.fillMaxWidth(),
                text = "<ol><li>Customers can enjoy up to 10% off the base fare of their flight tickets when booking through Example Airways.</li><li>This promotion is valid for new bookings made via Example Airways' official website, mobile app, or customer service.</li><li>The discount applies only to the base fare of the ticket and does not include any surcharges, taxes, or additional fees.</li></ol>"
            )
        }
    }
}
