/*
 * The body of the table-booking consent sheet: what connecting the dining account shares. The sheet
 * around it carries the title and the confirm button.
 */
package consent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.am.R

class ConsentFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = TextView(requireContext())
        text.setText(R.string.norvitix_consent_message)
        return text
    }
}
