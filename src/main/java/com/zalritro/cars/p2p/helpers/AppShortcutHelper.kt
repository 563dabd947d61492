/*
 * Turns changes to favorite locations into home-screen shortcuts that open CabHomeActivity with
 * the location attached as JSON. handleShortcutFunctions is the entry point and sends an ADD, EDIT
 * or DELETE action to the create, update or remove path. The create and update paths each build a
 * launch intent and then publish it. On Android O and later they use ShortcutManager, and on older
 * releases they send the launcher an INSTALL_SHORTCUT broadcast. Every system call goes through
 * the application context from CabApplication, so the helper keeps no state and needs no
 * particular call order.
 */
package com.zalritro.cars.p2p.helpers

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build

import com.google.gson.Gson
import com.zalritro.cars.R
import com.zalritro.cars.commons.dialogs.FavoriteUpdateActionType
import com.zalritro.cars.commons.task.response.FavoriteLocation
import com.zalritro.cars.home.activity.CabHomeActivity
import com.zalritro.cars.utils.CabApplication

import java.util.Arrays

class AppShortcutHelper {
    companion object {
        fun disableAllShortcuts() {
        }

        /**
         * On O and later, an edit relabels the shortcut with the location's own tagDisplayName,
         * while older releases use the label argument. In both branches a delete forwards the
         * label and the id string. Any other action type does nothing.
         */
        fun handleShortcutFunctions(
            favoriteLocation: FavoriteLocation,
            favoriteUpdateActionType: FavoriteUpdateActionType,
            label: String?
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                when (favoriteUpdateActionType) {
                    FavoriteUpdateActionType.ADD -> {
                        createFavoriteShortcut(favoriteLocation)
                    }
                    FavoriteUpdateActionType.EDIT -> {
                        updateFavoriteShortcut(favoriteLocation, favoriteLocation.tagDisplayName)
                    }
                    FavoriteUpdateActionType.DELETE -> {
                        removeShortcut(null, label, favoriteLocation.id.toString())
                    }
                    else -> {
                    }
                }
            } else {
                when (favoriteUpdateActionType) {
                    FavoriteUpdateActionType.ADD -> {
                        // Older releases create the shortcut only when id is non-null. The
                        // O-and-later branch has no such check.
                        if (favoriteLocation.id?.toInt() != null)
                            createFavoriteShortcut(favoriteLocation)
                    }
                    FavoriteUpdateActionType.EDIT -> {
                        updateFavoriteShortcut(favoriteLocation, label)
                    }
                    FavoriteUpdateActionType.DELETE -> {
                        removeShortcut(null, label, favoriteLocation.id.toString())
                    }
                    else -> {
                    }
                }
            }
        }

        /**
         * Uses the application context, so no activity reference is kept.
         */
        private fun getContext(): Context {
            return CabApplication.getAppContext()
        }

        //methods to manipulate shortcuts
        private fun isShortcutExistForId(id: String?): Boolean {
            var shortcuts: MutableList<ShortcutInfo>? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                shortcuts = (CabApplication.getAppContext().getSystemService(ShortcutManager::class.java))!!.pinnedShortcuts
            }
            val shortcutData = shortcuts?.firstOrNull { shortcutInfo ->  shortcutInfo.id==id }
            return shortcutData!=null
        }

        /**
         * Picks the shortcut icon by tag type. "home" and "work" each get their own drawable, and
         * any other value, null included, gets the generic location icon.
         */
        private fun getDrawableForTagType(tagType: String?): Int {
            return when (tagType) {
                "home" -> R.drawable.home_shortcut
                "work" -> R.drawable.work_shortcut
                else -> R.drawable.location_shortcut
            }
        }

        private fun removeShortcut(shortcutData: ShortcutData?, label: String?, id: String?) {
        }

        /**
         * The location goes along as a Gson JSON string under the "favorite_location" extra.
         * ACTION_MAIN set here stays on older releases, and createShortcut replaces it with
         * ACTION_VIEW on O and later.
         */
        private fun createFavoriteShortcut(favoriteLocation: FavoriteLocation?) {
            val actionIntent = Intent(CabApplication.getAppContext(), CabHomeActivity::class.java)
            actionIntent.action = Intent.ACTION_MAIN
            actionIntent.putExtra("favorite_location", Gson().toJson(favoriteLocation))
            // Assigning flags replaces any set earlier, so FLAG_ACTIVITY_CLEAR_TOP is the only
            // flag.
            actionIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

            // A location without tagDisplayName is labelled "Fav".
            val displayName: String = favoriteLocation?.tagDisplayName?:"Fav"
            // The location id becomes the shortcut id. For example, id 42 gives "42", and a null
            // id gives the string "null" through Kotlin's toString on a nullable.
            val id = favoriteLocation?.id.toString()
            val tagType = favoriteLocation?.tagType

            createShortcut(actionIntent,
                displayName,
                id,
                tagType)

        }

        private fun createShortcut(
            actionIntent: Intent,
            displayName: String,
            id: String?,
            tagType: String?
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // ShortcutInfo requires its intent to carry an action, so ACTION_VIEW is set
                // before building.
                actionIntent.action = Intent.ACTION_VIEW
                val mShortcutManager = CabApplication.getAppContext().getSystemService(ShortcutManager::class.java)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    val shortcut = ShortcutInfo.Builder(getContext(), id)
                        .setShortLabel(displayName)
                        .setLongLabel(displayName)
                        .setIcon(Icon.createWithResource(getContext(), getDrawableForTagType(tagType)))
                        .setIntent(actionIntent)
                        .build()
                    // requestPinShortcut asks the launcher to pin the shortcut, which usually
                    // needs the user to confirm. Passing null as the callback means the app is
                    // never told the result.
                    mShortcutManager!!.requestPinShortcut(shortcut, null)
                }
            } else {
                //create intent
                val shortcutIntent = Intent()
                // On older releases the launch intent, name and icon resource travel as extras of
                // the INSTALL_SHORTCUT broadcast instead of through ShortcutManager.
                shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, actionIntent)
                shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, displayName)
                shortcutIntent.putExtra(
                    Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                    Intent.ShortcutIconResource.fromContext(
                        CabApplication.getAppContext(),
                        getDrawableForTagType(
                            tagType
                        )
                    )
                )

                shortcutIntent.action = "com.android.launcher.action.INSTALL_SHORTCUT"
                //Send broadcast to add shortcut
                CabApplication.getAppContext().sendBroadcast(shortcutIntent)
            }
        }

        //Edit Favorite
        private fun updateFavoriteShortcut(favoriteLocation: FavoriteLocation?, oldLabelName: String?) {
            // Rebuilds the launch intent with the current location JSON. No action is set here,
            // because updateShortcut chooses it by SDK level. The oldLabelName argument becomes
            // the shortcut's label.
            val actionIntent = Intent(CabApplication.getAppContext(), CabHomeActivity::class.java)
            actionIntent.putExtra("favorite_location", Gson().toJson(favoriteLocation))
            actionIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

            // The update reaches the right shortcut only if this id string equals the one used
            // when the shortcut was created.
            val id = favoriteLocation?.id.toString()
            val tagType = favoriteLocation?.tagType

            updateShortcut(actionIntent, oldLabelName, id, tagType)
        }

        /**
         * Replaces the label, icon and intent of the shortcut with this id. On O and later, label
         * must be non-null, because label!! throws otherwise.
         */
        private fun updateShortcut(actionIntent: Intent,
                                   label: String?,
                                   id: String?,
                                   tagType: String?) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                actionIntent.action = Intent.ACTION_VIEW
                val shortcutManager = CabApplication.getAppContext().getSystemService(ShortcutManager::class.java)
                if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.N_MR1) {
                    val shortcut = ShortcutInfo.Builder(getContext(), id)
                        .setShortLabel(label!!)
                        .setLongLabel(label)
                        .setIcon(Icon.createWithResource(getContext(), getDrawableForTagType(tagType)))
                        .setIntent(actionIntent)
                        .build()
                    // updateShortcuts changes only shortcuts that already exist with this id. It
                    // never creates or pins one.
                    shortcutManager!!.updateShortcuts(Arrays.asList(shortcut))
                }

            } else {

                // Below O, the update reuses the creation broadcast, carrying the new label and
                // icon, with ACTION_MAIN on the launch intent.
                actionIntent.action = Intent.ACTION_MAIN

                //create intent
                val shortcutIntent = Intent()
                shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, actionIntent)
                shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, label)
                shortcutIntent.putExtra(
                    Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                    Intent.ShortcutIconResource.fromContext(
                        CabApplication.getAppContext(),
                        getDrawableForTagType(
                            tagType
                        )
                    )
                )
                shortcutIntent.action = "com.android.launcher.action.INSTALL_SHORTCUT"
                //Send broadcast to update shortcut
                CabApplication.getAppContext().sendBroadcast(shortcutIntent)
            }
        }
    }
}
