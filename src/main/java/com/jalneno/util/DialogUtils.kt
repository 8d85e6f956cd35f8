package com.jalneno.util

import android.content.Context
import android.view.View
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.list.listItems
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.jalneno.R

/**
 * The app's dialogs: messages, yes/no questions, choices from a list and a dialog around a custom
 * view. An action runs when the positive button or an item is chosen.
 */
object DialogUtils {

    @JvmStatic
    @JvmOverloads
    fun showMessage(context: Context, message: String, action: ((MaterialDialog) -> Unit)? = null) {
        MaterialDialog(context).show {
            message(text = message)
            // OK closes the dialog whether or not an action is given.
            positiveButton(R.string.ok) { action?.invoke(it) }
        }
    }

    @JvmStatic
    fun showMessageWithTitle(context: Context, title: String, message: String, action: ((MaterialDialog) -> Unit)? = null) {
        MaterialDialog(context).show {
            title(text = title)
            message(text = message)
            positiveButton(R.string.ok) { action?.invoke(it) }
        }
    }

    @JvmStatic
    fun showQuestion(
        context: Context,
        message: String,
        @StringRes negative: Int,
        @StringRes positive: Int,
        action: (MaterialDialog) -> Unit
    ) {
        MaterialDialog(context).show {
            message(text = message)
            // The negative button only closes the dialog; the action runs only on the positive
            // one.
            negativeButton(negative)
            positiveButton(positive) { action(it) }
        }
    }

    @JvmStatic
    fun showQuestionWithTitle(
        context: Context,
        title: String,
        message: String,
        @StringRes negative: Int,
        @StringRes positive: Int,
        action: (MaterialDialog) -> Unit
    ) {
        MaterialDialog(context).show {
            title(text = title)
            message(text = message)
            negativeButton(negative)
            positiveButton(positive) { action(it) }
        }
    }

    /**
     * selected is the index checked when the dialog opens. With the list's defaults, selection
     * reports the index and text chosen once OK is pressed.
     */
    @JvmStatic
    fun showSingleChoiceSelection(
        context: Context,
        @ArrayRes items: Int,
        selected: Int,
        @StringRes title: Int,
        selection: (MaterialDialog, Int, CharSequence) -> Unit
    ) {
        MaterialDialog(context).show {
            title(title)
            listItemsSingleChoice(items, initialSelection = selected, selection = selection)
            positiveButton(R.string.ok)
        }
    }

    @JvmStatic
    fun showListDialog(context: Context, @ArrayRes items: Int, selection: (MaterialDialog, Int, CharSequence) -> Unit) {
        MaterialDialog(context).show {
            // No buttons are added; the dialog is answered by picking an item.
            listItems(items, selection = selection)
        }
    }

    @JvmStatic
    fun showTicketCodeDialog(context: Context, view: View, action: (MaterialDialog) -> Unit) {
        MaterialDialog(context).show {
            // The view is added to the dialog, so it must not already have a parent.
            customView(view = view)
            negativeButton(R.string.cancel)
            positiveButton(R.string.ok) { action(it) }
        }
    }
}

/** Shows the message in the app's message dialog. */
fun Context.showMessage(message: String) = DialogUtils.showMessage(this, message)
