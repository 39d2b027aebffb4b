/*
 * Turns an InjuryEntity into the request body for saving an injury, serialising it with Gson and
 * nesting the tree under an "injury" key.
 */
package app.injury

import android.annotation.SuppressLint
import app.base.BasePresenter
import au.com.dortelio.entity.InjuryEntity
import com.google.gson.Gson
import com.google.gson.JsonObject

@SuppressLint("CheckResult")
class InjuryPresenter : BasePresenter<InjuryView>() {

    fun prepareRequestData(
        isEdit: Boolean,
        itemInjury: InjuryEntity
    ): JsonObject {
        val jsonData = Gson().toJsonTree(itemInjury)
        val modelInjury = jsonData as JsonObject


        // Edits resend the entity's id under Id in place of the dropped keys; removing a key that
        // is absent does nothing.
        if (isEdit) {

            modelInjury.remove("_id")
            modelInjury.remove("staffname")
            modelInjury.remove("dateadded")
            modelInjury.remove("viewed")

            modelInjury.addProperty("Id", itemInjury.id)

        }
        modelInjury.remove("isInitiallyExpanded")

        val jsonObject = JsonObject()
        jsonObject.add("injury", modelInjury)

        return jsonObject
    }

}
