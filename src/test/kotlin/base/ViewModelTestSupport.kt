package base

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import com.cyravel.quiz.QuizApplication
import com.cyravel.quiz.data.database.content.ContentDatabase
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import di.AppComponent
import kotlinx.coroutines.flow.StateFlow
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The component the app builds, with the view model factory the screens use. */
fun appComponent(): AppComponent = (RuntimeEnvironment.getApplication() as QuizApplication).generatedComponent() as AppComponent

inline fun <reified T> AppComponent.viewModel(): T = ViewModelFactory(this).create(T::class.java) as T

fun AppComponent.contentDb(): SQLiteDatabase =
    (contentDatabaseHolder.get() as ContentDatabase).openHelper.writableDatabase

fun AppComponent.addTheme(id: Int, name: String) =
    contentDb().execSQL("INSERT INTO category VALUES (?, ?, ?, ?, ?, ?)", arrayOf<Any>(id, id, name, "", "", 2))

fun remoteConfig(vararg values: Pair<String, Any>) {
    Firebase.remoteConfig.setDefaultsAsync(mapOf(*values))
}

fun <T> await(flow: StateFlow<T>, condition: (T) -> Boolean): T = await({ flow.value }, condition)

/** Runs the main looper until the value meets the condition (loads run on the IO pool). */
fun <T> await(value: () -> T, condition: (T) -> Boolean): T {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition(value())) return value()
        Thread.sleep(10)
    }
    throw AssertionError("State not reached: ${value()}")
}
