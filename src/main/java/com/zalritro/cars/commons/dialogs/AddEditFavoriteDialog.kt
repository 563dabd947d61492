/*
 * Builds the add/edit favorite-location dialog: onCreateDialog inflates a data-bound layout,
 * creates an AddEditFavoriteViewModel from the fields a caller set on this fragment, and wraps the
 * layout root in an AlertDialog. The view model copies location, favoriteClickListener,
 * favoriteUpdateActionType and locationList once, at construction, so they must be assigned before
 * the dialog is created; pickDropType is read later through the fragment.
 */
package com.zalritro.cars.commons.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.OnRebindCallback
import com.zalritro.cars.R
import com.zalritro.cars.commons.adapters.FavoriteClickListener
import com.zalritro.cars.commons.enums.PickDropType
import com.zalritro.cars.commons.models.GTLocation
import com.zalritro.cars.commons.task.response.FavoriteLocation
import com.zalritro.cars.databinding.AddEditFavLocationDialogBinding

class AddEditFavoriteDialog : BaseDialogFragment() {

    var location: GTLocation? = null
    var favoriteClickListener : FavoriteClickListener? = null
    /**
     * lateinit, so onCreateDialog throws if the dialog is shown before a caller sets this.
     */
    lateinit var favoriteUpdateActionType: FavoriteUpdateActionType
    lateinit var addFavDialogBinding : AddEditFavLocationDialogBinding

    var locationList: List<FavoriteLocation>? = null

    private lateinit var addEditFavoriteViewModel : AddEditFavoriteViewModel

    var pickDropType : PickDropType? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {


        addFavDialogBinding = DataBindingUtil.inflate<AddEditFavLocationDialogBinding>(LayoutInflater.from(context), R.layout.add_edit_fav_location_dialog, null, false)

        // registerWithDialog lets the view model reach this fragment through dialogReference,
        // which it uses to dismiss the dialog and read the binding and pickDropType.
        addEditFavoriteViewModel = AddEditFavoriteViewModel(favoriteUpdateActionType, location, favoriteClickListener, locationList).also { it.registerWithDialog(this) }
        addFavDialogBinding.addEditFavoriteViewModel = addEditFavoriteViewModel
        // After every rebind the caret moves to the end of the tag text, e.g. a prefilled "Gym"
        // gets selection 3, so typing appends instead of starting at position 0.
        addFavDialogBinding.addOnRebindCallback(object : OnRebindCallback<AddEditFavLocationDialogBinding>(){
            override fun onBound(binding: AddEditFavLocationDialogBinding?) {
                super.onBound(binding)
                binding?.favTagField?.setSelection(binding!!.favTagField.text.length)
            }
        })

        // activity!! throws if the fragment is not attached when the dialog is built.
        return AlertDialog.Builder(activity!!, R.style.AppCompatAlertDialogStyle)
                .setView(addFavDialogBinding.root)
                .create()
    }
}
