/*
 * Reads and writes DialogEventListModel, a name plus a list of DialogEventModel. name goes through
 * the string adapter. event_list goes through a List adapter that Moshi builds from the
 * parameterized type, and that adapter parses each element with whatever adapter Moshi holds for
 * DialogEventModel. A missing list becomes emptyList(), an explicit null throws, and toJson writes
 * name and then the whole list.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes DialogEventListModel against its wire keys; an absent key keeps the property's default. */
class DialogEventListModelJsonAdapter(moshi: Moshi) : JsonAdapter<DialogEventListModel>() {
    /**
     * Index 0 is name and index 1 is event_list, and fromJson's branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "event_list")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    /**
     * Types.newParameterizedType describes List<DialogEventModel>, so Moshi returns a collection
     * adapter that reads a JSON array element by element.
     */
    private val listOfDialogEventModelAdapter: JsonAdapter<List<DialogEventModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, DialogEventModel::class.java))

    override fun toString(): String = "GeneratedJsonAdapter(DialogEventListModel)"

    override fun fromJson(reader: JsonReader): DialogEventListModel {
        var v0: String? = null
        var v1: List<DialogEventModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A numeric name is read as its text, so a JSON null is the only thing rejected
                // here.
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // An empty array gives an empty list, and "event_list": null throws a
                // JsonDataException naming eventList and event_list.
                1 -> v1 = listOfDialogEventModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventList", "event_list", reader)
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped together with their values, however deeply nested.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"name":"x"} gives name "x" and an empty eventList, and no element adapter
        // is called.
        return DialogEventListModel(
            name = v0 ?: "",
            eventList = v1 ?: emptyList(),
        )
    }

    override fun toJson(writer: JsonWriter, value: DialogEventListModel?) {
        // A null model is refused here, so writing one requires wrapping this adapter with
        // nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("event_list")
        listOfDialogEventModelAdapter.toJson(writer, value.eventList)
        writer.endObject()
    }
}
