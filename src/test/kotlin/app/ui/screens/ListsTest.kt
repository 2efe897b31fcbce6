/*
 * Composes lazy lists built by ListContentBuilder, ListBuilderLambda and ItemListContent, then
 * clicks rendered texts to confirm each row hands its item, or a string derived from it, to the
 * right callback. Both tests read the recorded texts and click handlers of one Composer field.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.data.entries.EntryItem
import app.settings.ItemListContent
import model.ItemModel
import org.junit.Assert.assertEquals
import org.junit.Test

class ListsTest {
    /**
     * JUnit creates a new test-class instance per test, so texts from one test do not leak into
     * the other.
     */
    private val composer = Composer()

    @Test
    fun builtListsComposeOneRowPerItemOfTheirKind() {
        val clicked = mutableListOf<Any?>()
        val entries = listOf(EntryItem(7, "first"), EntryItem(9, "second"))
        val filters = listOf(ListItem(ListItem.Filter("a", "All")), ListItem(ListItem.Filter("n", "New")))
        composer.compose {
            // Index 1 builds entry rows and index 0 builds filter cells; each shows its title and
            // reports the whole item when clicked.
            LazyColumn(it) { scope -> ListContentBuilder(1, { item -> clicked.add(item) }, entries)(scope) }
            LazyVerticalGrid(it) { scope -> ListContentBuilder(0, { item -> clicked.add(item) }, filters)(scope) }
            // Index 0 of ListBuilderLambda gives each string two clickable texts: the string
            // itself opens it, and the string with a trailing ellipsis hands it to the second
            // callback.
            LazyColumn(it) { scope -> ListBuilderLambda(listOf("x"), { item: Any? -> clicked.add("open $item") }, { item: Any? -> clicked.add("more $item") }, 0)(scope) }
        }
        assertEquals(listOf("first", "second", "All", "New", "x", "x …"), composer.texts)
        listOf("second", "New", "x", "x …").forEach { composer.click(it) }
        assertEquals(listOf(entries[1], filters[1], "open x", "more x"), clicked)
    }

    @Test
    fun itemListRowShowsItsItemAndHandsOnItsCallbacks() {
        val calls = mutableListOf<String>()
        val row = ItemListContent(
            listOf(ItemModel(1, "Sound", true)),
            { calls.add("open ${it.title}") },
            { item, c -> Text(item.title, c!!) },
            { calls.add("toggle") },
            { calls.add("delete") },
        )
        // The row is invoked directly for item index 0, as the lazy list would do for its first
        // item.
        composer.compose { row(LazyItemScope(), 0, it, 0) }
        // The toggle and delete controls expose onToggle and onDelete as their texts, which the
        // clicks below use to reach those callbacks.
        assertEquals(listOf("Sound", "onToggle", "onDelete"), composer.texts)
        composer.texts.toList().forEach { composer.click(it) }
        assertEquals(listOf("open Sound", "toggle", "delete"), calls)
    }
}
