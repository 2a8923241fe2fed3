/*
 * Data set and state of the API server stand-in (see ApiServer): a few books with chapters, genres
 * and a cover image each, the users the app registers or logs in, and what the app sends (library,
 * reading progress, comments, scores, settings, email codes). Seeded readers' comments and the gifts they
 * sent to books earlier stand beside them; the app's own user can never pay for a gift (v1/book.reward2).
 */
package stub.server

import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.CRC32
import java.util.zip.Deflater

class StubChapter(val id: Int, val title: String, val content: String, val vip: Boolean, val pubTime: Long) {
    val price get() = if (vip) 20 else 0
    val words get() = content.split(Regex("\\s+")).size
}

class StubBook(
    val id: Int, val name: String, val author: String, val authorId: Int, val genreId: Int,
    val intro: String, val tags: String, val completed: Boolean, val readNum: Int, val score: Float,
    val createTime: Long, val chapters: List<StubChapter>,
) {
    val updateTime get() = chapters.last().pubTime
    val words get() = chapters.sumOf { it.words }
    /** Users who liked the book (v1/book.like). */
    val likers = LinkedHashSet<Int>()
}

class StubGenre(val id: Int, val name: String)

class StubUser(val id: Int, var nick: String) {
    var email = ""
    var lang = "en"
    var token = ""
    val settings = LinkedHashMap<String, String>()
    /** Library: book id -> (top, order, folder, time added). */
    val shelf = LinkedHashMap<Int, MutableMap<String, Any>>()
    /** Reading progress: book id -> chapter id, time. */
    val readLog = LinkedHashMap<Int, MutableMap<String, Any>>()
    val scores = LinkedHashMap<Int, Map<String, Any>>()
    val followed = LinkedHashSet<Int>()
}

class StubComment(
    val id: Int, val bookId: Int, val chapterId: Int, val userId: Int, val nick: String,
    val content: String, val type: Int, val time: Long,
) {
    val likers = LinkedHashSet<Int>()
}

/** [count] of the gift [name] that user [userId] sent to book [bookId] at [time] (seconds). */
class StubGift(val bookId: Int, val userId: Int, val name: String, val count: Int, val time: Long)

class ApiData {
    var baseUrl = "http://127.0.0.1/"
    val genres = listOf(StubGenre(1, "Fantasy"), StubGenre(2, "Romance"), StubGenre(3, "Mystery"))
    val books: List<StubBook>
    val users = LinkedHashMap<Int, StubUser>()
    val comments = ArrayList<StubComment>()
    val gifts = ArrayList<StubGift>()
    /** The reports the app sent: of a book (book_id, chapter_id, type) or of a comment (comment_id, complaint_type). */
    val reports = ArrayList<Map<String, Any?>>()
    val emailCodes = LinkedHashMap<String, String>()
    /** Releases, campaign dialogs, offline H5 packages and app-id reports (ApiRoutesPlatform.kt). */
    val platform = PlatformData()
    private val ids = AtomicInteger(1000)

    init {
        val day = 86_400L
        val start = 1_700_000_000L
        fun chapters(book: Int, titles: List<String>, lines: List<String>) = titles.mapIndexed { i, title ->
            val n = i + 1
            val text = (0 until 4).joinToString("\n") { p ->
                "${lines[(i + p) % lines.size]} (${title.lowercase()}, part ${p + 1})"
            }
            // The first three chapters are free, the rest are paid.
            StubChapter(n, "Chapter $n: $title", text, n > 3, start + book * 1000 + n * day)
        }
        books = listOf(
            StubBook(
                101, "The Lantern Keeper", "Mara Ellison", 501, 1,
                "A girl who tends the last lanterns of a drowned city learns what the lights keep out.",
                "magic,city,adventure", false, 5200, 4.6f, start,
                chapters(101, listOf("The Drowned Steps", "Oil and Ash", "A Light Goes Out", "The Ferryman", "Beneath the Bell"), listOf(
                    "Nell climbed the drowned steps with a can of oil and counted the lanterns still burning.",
                    "The water below the city kept very still whenever the lights were full.",
                    "Old Harrow said every lantern was a promise and every promise had a price.",
                    "When the wind came off the harbour the flames leaned toward the dark as if listening."))
            ),
            StubBook(
                102, "Salt and Starlight", "Theo Brandt", 502, 2,
                "Two rival lighthouse families, one stormy summer and a letter that was never sent.",
                "romance,sea,summer", true, 8100, 4.8f, start + 30 * day,
                chapters(102, listOf("The Letter", "Low Tide", "The Regatta", "Storm Season", "Harbour Lights"), listOf(
                    "June found the letter folded inside a tide table from twenty years before.",
                    "Elias rowed out past the rocks every morning, whatever the weather said.",
                    "The two lighthouses blinked at each other across the bay like old enemies.",
                    "By August the whole village knew, and pretended very hard that it did not."))
            ),
            StubBook(
                103, "The Quiet Archive", "Ines Calder", 503, 3,
                "An archivist finds a file that describes a crime that has not happened yet.",
                "detective,library,secret", false, 3900, 4.3f, start + 60 * day,
                chapters(103, listOf("Box Forty-Two", "The Index Card", "Night Shift", "A Missing Page", "The Reading Room"), listOf(
                    "The archive smelled of dust and cold radiators and the faint sweetness of old glue.",
                    "Vera signed the ledger at seven and found the box already open on her desk.",
                    "Someone had typed tomorrow's date at the top of the report in careful capitals.",
                    "The lift stopped between floors, and in the silence she heard pages turning."))
            ),
            StubBook(
                104, "Iron Orchard", "Mara Ellison", 501, 1,
                "In a valley where trees grow metal fruit, a young smith is chosen for the harvest.",
                "magic,smith,coming of age", true, 6400, 4.5f, start + 90 * day,
                chapters(104, listOf("First Frost", "The Copper Apples", "The Guild Hall", "The Harvest Moon", "What the Roots Remember"), listOf(
                    "The iron trees rang softly when the frost came down the valley at night.",
                    "Tomas held the copper apple to the forge light and saw his own face in it.",
                    "The guild masters argued for an hour about whether a boy could pick the silver row.",
                    "Under the orchard the roots knotted together like the links of a great chain."))
            ),
        )
        val reader = newUser("Reader")
        comments += StubComment(nextId(), 101, 0, reader.id, reader.nick, "Loved the first chapter, the lanterns are so eerie.", 1, start)
        comments += StubComment(nextId(), 102, 0, reader.id, reader.nick, "The letter twist got me.", 1, start + day)
        gifts += StubGift(101, reader.id, "Rose", 2, start + 2 * day)
        gifts += StubGift(101, reader.id, "Lantern", 1, start + 5 * day)
        gifts += StubGift(102, reader.id, "Seashell", 3, start + 3 * day)
    }

    fun nextId() = ids.incrementAndGet()

    fun newUser(nick: String? = null): StubUser {
        val id = nextId()
        val user = StubUser(id, nick ?: "Reader$id")
        user.token = "stub-token-$id-${System.nanoTime()}"
        users[id] = user
        return user
    }

    fun userByToken(token: String?) = if (token.isNullOrEmpty()) null else users.values.firstOrNull { it.token == token }

    fun book(id: Int?) = books.firstOrNull { it.id == id }

    fun genre(id: Int) = genres.first { it.id == id }

    fun coverUrl(book: StubBook) = "${baseUrl}cover/${book.id}.png"

    /** A sent code for [email], printed so that a person or a test can type it in. */
    fun sendEmailCode(email: String): String {
        val code = (10000 + (Math.random() * 90000).toInt()).toString()
        emailCodes[email.lowercase()] = code
        println("[api-stub] email code for $email: $code")
        return code
    }

    /**
     * The encoding db.PrivacyManager and db.SecretService decode: the text's UTF-8 bytes XOR the
     * bytes of "<bookId>:<chapterId>" repeated, then standard Base64.
     */
    fun encode(bookId: Int, chapterId: Int, text: String): String {
        val key = "$bookId:$chapterId".toByteArray()
        val bytes = text.toByteArray(Charsets.UTF_8)
        for (i in bytes.indices) bytes[i] = (bytes[i].toInt() xor key[i % key.size].toInt()).toByte()
        return Base64.getEncoder().encodeToString(bytes)
    }

    /** A small PNG cover: a solid block in the book's genre colour with a lighter band. */
    fun cover(bookId: Int): ByteArray {
        val w = 60
        val h = 80
        val colour = when (book(bookId)?.genreId) { 1 -> 0x3F51B5; 2 -> 0xC2185B; 3 -> 0x00796B; else -> 0x757575 }
        val raw = ByteArrayOutputStream()
        for (y in 0 until h) {
            raw.write(0)
            val c = if (y in 50..62) 0xEEEEEE else colour
            repeat(w) { raw.write(c shr 16); raw.write(c shr 8 and 0xFF); raw.write(c and 0xFF) }
        }
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
        fun chunk(type: String, body: ByteArray) {
            val crc = CRC32()
            out.write(int32(body.size)); out.write(type.toByteArray()); out.write(body)
            crc.update(type.toByteArray()); crc.update(body)
            out.write(int32(crc.value.toInt()))
        }
        chunk("IHDR", int32(w) + int32(h) + byteArrayOf(8, 2, 0, 0, 0))
        val deflater = Deflater()
        deflater.setInput(raw.toByteArray())
        deflater.finish()
        val buffer = ByteArray(65536)
        val compressed = ByteArrayOutputStream()
        while (!deflater.finished()) compressed.write(buffer, 0, deflater.deflate(buffer))
        chunk("IDAT", compressed.toByteArray())
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }

    private fun int32(v: Int) = byteArrayOf((v ushr 24).toByte(), (v ushr 16).toByte(), (v ushr 8).toByte(), v.toByte())
}
