/*
 * Shows the first page of history as text rows, with the title above the URL. onCreate builds the
 * screen's store and a provider over history storage. onViewCreated observes the store to toggle
 * the empty view, then loads up to 50 visits in the view's lifecycle scope and adds one row per
 * visit.
 */
package org.mozilla.fenix.library.history

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import mozilla.components.lib.state.ext.observe
import org.mozilla.fenix.R
import org.mozilla.fenix.ext.components
import org.mozilla.fenix.utils.SettingsLambda49
import org.mozilla.fenix.utils.SettingsLambda50

/**
 * The history screen: the visited pages, newest first, or a note that there are none.
 */
class HistoryFragment : Fragment(R.layout.fragment_history) {
    lateinit var historyStore: HistoryFragmentStore
    lateinit var historyProvider: DefaultPagedHistoryProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts as not empty, so the empty note stays hidden until the store's state changes.
        historyStore = HistoryFragmentStore(HistoryFragmentState(isEmpty = false))
        historyProvider = DefaultPagedHistoryProvider(requireContext().components.core.historyStorage)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.requireViewById<LinearLayout>(R.id.history_list)
        val emptyView = view.requireViewById<View>(R.id.history_empty)
        historyStore.observe(viewLifecycleOwner) { emptyView.isVisible = it.isEmpty }
        viewLifecycleOwner.lifecycleScope.launch {
            val dataSource = SettingsLambda50(this@HistoryFragment, 1).invoke() as HistoryDataSource
            // Only offset 0 is loaded, so visits beyond the first PAGE_SIZE (50) are not listed.
            val items = dataSource.load(0, PAGE_SIZE)
            if (items.isEmpty()) SettingsLambda49(this@HistoryFragment, 1).invoke()
            // A visit with a null title shows only its URL, because listOfNotNull drops the title.
            items.forEach { visit ->
                list.addView(TextView(view.context).apply { text = listOfNotNull(visit.title, visit.url).joinToString("\n") })
            }
        }
    }

    private companion object {
        const val PAGE_SIZE = 50
    }
}
