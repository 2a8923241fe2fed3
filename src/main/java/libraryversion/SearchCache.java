/*
 * Wraps one client object behind three groups of helpers. The first reads and writes the default
 * MMKV store, including language-scoped word lists kept as JSON next to a save time. The second
 * writes user-action rows through the data source's userActionDao. The third makes level-gated log
 * calls whose messages are prefixed by a process tag. formatMessage and findLifecycle never touch
 * the client.
 */
package libraryversion;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import appdata.AppDataSource;

import kotlin.jvm.internal.Intrinsics;


import com.tencent.mmkv.MMKV;
import com.elritix.data.searchcache.CacheClient;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.util.AppUtils;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

import com.elritix.data.useraction.database.entity.UserActionDialogTimeEntity;

/**
 * The client's runtime type depends on the constructor used, and each method casts it to the one
 * type it needs. CacheClient is needed for the MMKV and word methods, AppDataSource for saveValue,
 * String for logging, and the Set from the int constructor for
 * LibraryVersionList. Calling a method on an instance built another way throws ClassCastException.
 */
public final class SearchCache {

  public static volatile SearchCache instance;
  public final Object client;


  public SearchCache(CacheClient client) {
    this.client = client;
  }

  public SearchCache(AppDataSource client) {
    this.client = client;
  }

  public SearchCache(String tag) {
    int uid = android.os.Process.myUid();
    int pid = android.os.Process.myPid();
    // For uid 10123 and pid 4567 the prefix is "UID: [10123]  PID: [4567] ", with two spaces
    // before PID. The 39 is only the builder's starting capacity.
    String prefix = new StringBuilder(39)
        .append("UID: [")
        .append(uid)
        .append("]  PID: [")
        .append(pid)
        .append("] ")
        .toString();
    // A nonempty tag follows directly after the prefix's trailing space.
    this.client = tag.length() != 0
        ? prefix.concat(tag)
        : new String(prefix);
  }

  public SearchCache(int type) {
    super();
    // Type 1 gives an ArrayList with initial capacity 5, and any other value gives a HashSet. Only
    // the HashSet passes LibraryVersionList's Set cast.
    client = type != 1 ? new HashSet<>() : new ArrayList<>(5);
  }

  public static String formatMessage(String prefix, String message, Object... msgParams) {
    String formattedMessage;
    // Without parameters the message is used verbatim, so a % in it is never interpreted.
    if (msgParams.length > 0) {
      try {
        formattedMessage = String.format(Locale.US, message, msgParams);
      } catch (IllegalFormatException e) {
        String text = String.valueOf(message);
        if (text.length() != 0) {
          "Unable to format ".concat(text);
        }
        // When the pattern does not fit the arguments, they are appended raw instead, so "n=%d"
        // with the argument "x" becomes "n=%d [x]".
        String joinedParams = TextUtils.join(", ", msgParams);
        formattedMessage =
            new StringBuilder(
                    String.valueOf(message).length() + 3 + String.valueOf(joinedParams).length())
                .append(message)
                .append(" [")
                .append(joinedParams)
                .append("]")
                .toString();
      }
    } else {
      formattedMessage = message;
    }
    // The result is the prefix, then " : ", then the text, as in "P : n=3". A null prefix prints
    // as "null".
    return new StringBuilder(
            String.valueOf(prefix).length() + 3 + String.valueOf(formattedMessage).length())
        .append(prefix)
        .append(" : ")
        .append(formattedMessage)
        .toString();
  }

  public final Pair<Long, List<String>> loadWords(String key) {
    Intrinsics.checkNotNullParameter(key, "key");

    // The language stored under system:lang scopes the key, so language "en" and key "tags" read
    // "en:tags".
    String lang = getString("system:lang", "");
    String text = getString(lang + ":" + key, "");

    // A missing or blank entry returns time 0 and an empty list without parsing.
    if (StringsKt.isBlank(text)) {
      return new Pair<>(0L, EmptyList.INSTANCE);
    }

    // The text is parsed as a JSON array of strings with the client's Moshi instance. A null
    // result becomes an empty list below.
    List words = AppUtils.INSTANCE.fromJsonList(((CacheClient) client).getMoshi(), String.class, text);

    long time = getTimestamp(lang + ":" + key + ":time");
    List list;
    if (words == null) {
      list = EmptyList.INSTANCE;
    } else {
      list = words;
    }
    return new Pair<>(time, list);
  }

  public final long getTimestamp(String key) {
    Intrinsics.checkNotNullParameter(key, "key");
    // The cast only checks that this instance holds a CacheClient; the value itself comes from
    // MMKV.defaultMMKV(), not from the client.
    Objects.requireNonNull((CacheClient) client);
    MMKV mmkv = MMKV.defaultMMKV();
    return mmkv.decodeLong(key);
  }

  public final String getString(String key, String defaultValue) {
    Intrinsics.checkNotNullParameter(key, "key");
    Objects.requireNonNull((CacheClient) client);
    MMKV mmkv = MMKV.defaultMMKV();
    String s = mmkv.decodeString(key, "");
    // A null from MMKV becomes an empty string, so callers never receive null.
    return s != null ? s : "";
  }

  public final int getSection() {
    Objects.requireNonNull((CacheClient) client);
    MMKV mmkv = MMKV.defaultMMKV();
    // Returns 1 when no section has been stored.
    return mmkv.decodeInt("section", 1);
  }

  public final Lifecycle findLifecycle(Context context) {
    Lifecycle tmp;
    // ContextWrapper layers are unwrapped recursively until a LifecycleOwner is found. A Context
    // that is neither an owner nor a wrapper yields null.
    if (!(context instanceof LifecycleOwner)) {
      if (context instanceof ContextWrapper) {
        context = ((ContextWrapper) context).getBaseContext();
        Intrinsics.checkNotNullExpressionValue(context, "baseContext");
        return findLifecycle(context);
      }
      tmp = null;
    } else {
      tmp = ((LifecycleOwner) context).getLifecycle();
    }
    return tmp;
  }

  public final void putString(String key, String value) {
    Intrinsics.checkNotNullParameter(key, "key");
    Objects.requireNonNull((CacheClient) client);
    MMKV mmkv = MMKV.defaultMMKV();
    mmkv.encode(key, value);
  }

  public final void saveValue(int key, int value) {
    // A zero value only creates a row when none exists for the key, so it never overwrites a
    // stored entry. A nonzero value is inserted unconditionally.
    if (value == 0) {
      AppDataSource dataSource = (AppDataSource) client;
      if (dataSource.getDatabase().userActionDao().find(key) == null) {
        dataSource.getDatabase().userActionDao().insert(new UserActionDialogTimeEntity(key, 0));
      }
    } else {
      AppDataSource dataSource = (AppDataSource) client;
      dataSource.getDatabase().userActionDao().insert(new UserActionDialogTimeEntity(key, value));
    }
  }

  public final void saveWords(String key, List<String> words) {
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(words, "words");

    String lang = getString("system:lang", "");
    String json = AppUtils.INSTANCE.toJsonList(((CacheClient) client).getMoshi(), String.class, words);
    // The JSON goes under lang:key, and the time below goes under lang:key:time, which are the
    // keys loadWords reads.
    putString(lang + ":" + key, json);

    String timeKey = lang + ":" + key + ":time";
    long time = System.currentTimeMillis();
    Intrinsics.checkNotNullParameter(timeKey, "key");
    Objects.requireNonNull((CacheClient) client);
    // The long overload stores the time so that getTimestamp can read it back with decodeLong.
    MMKV.defaultMMKV().encode(timeKey, time);
  }

  public final int logDebug(String message, Object... args) {
    // The levels are android.util.Log priorities: 3 debug, 4 info, 5 warn and 6 error. When the
    // level is not loggable, nothing is formatted and 0 is returned. Otherwise Log's own return
    // value is passed through.
    return Log.isLoggable("PlayCore", 3) ?
        Log.d("PlayCore", formatMessage((String) client, message, args)) :
        0;
  }

  public final int logError(String message, Object... args) {
    return Log.isLoggable("PlayCore", 6) ?
        Log.e("PlayCore", formatMessage((String) client, message, args)) :
        0;
  }

  public final int logThrowable(Throwable throwable, String message, Object... args) {
    // The throwable is passed along, so its stack trace is logged with the message.
    return Log.isLoggable("PlayCore", 6) ?
        Log.e("PlayCore", formatMessage((String) client, message, args), throwable) :
        0;
  }

  public final int logInfo(String message, Object... args) {
    return Log.isLoggable("PlayCore", 4) ?
        Log.i("PlayCore", formatMessage((String) client, message, args)) :
        0;
  }

  public final int logWarning(String message, Object... args) {
    return Log.isLoggable("PlayCore", 5) ?
        Log.w("PlayCore", formatMessage((String) client, message, args)) :
        0;
  }


}
