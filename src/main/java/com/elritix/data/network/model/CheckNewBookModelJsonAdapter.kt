/*
 * Converts the new-book check answer between JSON and CheckNewBookModel. fromJson gathers seven
 * values into local slots matched by position in options, then builds the model with defaults for
 * absent keys. toJson writes the seven keys back in the same order. It holds four adapters, for
 * Boolean, Long, Int and String.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes CheckNewBookModel against its wire keys; an absent key keeps the property's default. */
class CheckNewBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<CheckNewBookModel>() {
    /**
     * The position of each name is the branch number in fromJson, so reordering this list needs
     * the branches renumbered to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_new_book", "new_book_limit_time", "vote_number", "fuzzy_vote_number", "reward_num", "fuzzy_reward_num", "book_month_ticket")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType)
    /**
     * new_book_limit_time goes through a Long adapter, so values beyond the Int range are kept.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(CheckNewBookModel)"

    override fun fromJson(reader: JsonReader): CheckNewBookModel {
        // Each slot stays null until its key is read, and a repeated key keeps the last value.
        var v0: Boolean? = null
        var v1: Long? = null
        var v2: Int? = null
        var v3: String? = null
        var v4: Int? = null
        var v5: String? = null
        var v6: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNewBook", "is_new_book", reader)
                // An explicit null throws a JsonDataException, while an absent key gives 0L.
                1 -> v1 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newBookLimitTime", "new_book_limit_time", reader)
                2 -> v2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voteNumber", "vote_number", reader)
                // Counts arrive in two forms: as Ints in vote_number and reward_num, and as
                // Strings in the fuzzy keys. Each is read on its own, and nothing here checks that
                // they agree.
                3 -> v3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fuzzyVoteNumber", "fuzzy_vote_number", reader)
                4 -> v4 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rewardNum", "reward_num", reader)
                5 -> v5 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fuzzyRewardNum", "fuzzy_reward_num", reader)
                6 -> v6 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookMonthTicket", "book_month_ticket", reader)
                -1 -> {
                    // Unknown keys are skipped with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"is_new_book":true} gives isNewBook true, newBookLimitTime 0L, zero counts
        // and empty strings.
        return CheckNewBookModel(
            isNewBook = v0 ?: false,
            newBookLimitTime = v1 ?: 0L,
            voteNumber = v2 ?: 0,
            fuzzyVoteNumber = v3 ?: "",
            rewardNum = v4 ?: 0,
            fuzzyRewardNum = v5 ?: "",
            bookMonthTicket = v6 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckNewBookModel?) {
        // A null model is refused. Writing a nullable one needs the nullSafe() wrapper.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Keys are written in the order of options, each field every time, so reading back the
        // output gives an equal model.
        writer.name("is_new_book")
        booleanAdapter.toJson(writer, value.isNewBook)
        writer.name("new_book_limit_time")
        longAdapter.toJson(writer, value.newBookLimitTime)
        writer.name("vote_number")
        intAdapter.toJson(writer, value.voteNumber)
        writer.name("fuzzy_vote_number")
        stringAdapter.toJson(writer, value.fuzzyVoteNumber)
        writer.name("reward_num")
        intAdapter.toJson(writer, value.rewardNum)
        writer.name("fuzzy_reward_num")
        stringAdapter.toJson(writer, value.fuzzyRewardNum)
        writer.name("book_month_ticket")
        stringAdapter.toJson(writer, value.bookMonthTicket)
        writer.endObject()
    }
}
