/*
 * Static helpers for the source parsers. They add VideoSource entries with label deduplication and
 * filter them by label, pull URLs and hosts out of page text with regexes and java.net.URI, check
 * arguments by throwing IllegalArgumentException, and adapt RxJava, Kotlin and OkHttp types. No
 * method keeps state between calls. A parser builds its list with addSource or
 * addSourceWithCookie, then calls filterByQuality to trim and order it before delivering.
 */
package app.video.sources;

import android.content.Context;
import android.webkit.CookieManager;

import app.video.model.VideoSource;

import io.reactivex.Scheduler;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.reflect.KClass;
import okhttp3.HttpUrl;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class ParserUtils {

    /**
     * A null argument becomes an NPE, and types outside the listed ones are wrapped in an
     * UndeliverableException.
     * The result goes straight to this thread's uncaught handler.
     */
    public static void reportError(Throwable throwable) {
        if (throwable == null) {
            throwable = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else {
            boolean b = throwable instanceof OnErrorNotImplementedException || throwable instanceof IllegalStateException || throwable instanceof NullPointerException || throwable instanceof IllegalArgumentException || throwable instanceof CompositeException;
            if (!b) {
                throwable = new UndeliverableException(throwable);
            }
        }
        throwable.printStackTrace();
        Thread currentThread = Thread.currentThread();
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = currentThread.getUncaughtExceptionHandler();
        // When no handler is set on the thread, Thread.getUncaughtExceptionHandler falls back to
        // the thread's group, so for a live thread this is non-null.
        uncaughtExceptionHandler.uncaughtException(currentThread, throwable);
    }

    /**
     * Parses the whole page into a jsoup Document.
     */
    public static Document parseHtmlDocument(String html) {
        return Jsoup.parse(html);
    }

    /**
     * Returns the Java class of a Kotlin class and boxes primitives: for int.class the name is
     * "int", so Integer.class comes back. Non-primitive classes are returned unchanged. The cast
     * throws ClassCastException for a KClass that is not a ClassBasedDeclarationContainer.
     */
    public static final <T> Class<T> javaType(KClass<T> kClass) {
        Class javaClass = ((ClassBasedDeclarationContainer) kClass).getJClass();
        if (!javaClass.isPrimitive()) {
            return javaClass;
        }
        String name = javaClass.getName();
        switch (name) {
            case "boolean":
                javaClass = Boolean.class;
                break;
            case "char":
                javaClass = Character.class;
                break;
            case "byte":
                javaClass = Byte.class;
                break;
            case "short":
                javaClass = Short.class;
                break;
            case "int":
                javaClass = Integer.class;
                break;
            case "float":
                javaClass = Float.class;
                break;
            case "long":
                javaClass = Long.class;
                break;
            case "double":
                javaClass = Double.class;
                break;
            case "void":
                javaClass = Void.class;
                break;
            default:
                break;
        }
        return javaClass;
    }

    /**
     * Adds the source only when no entry already has the same label ignoring case, and only when
     * url and label are both non-null. The scan keeps going after a match, so its cost grows with
     * the length of the list.
     */
    public static void addSource(String url, String label, ArrayList<VideoSource> list) {
        boolean canAdd = true;
        for (VideoSource source : list) {
            if (source.label.equalsIgnoreCase(label)) {
                canAdd = false;
            }
        }
        if (canAdd && url != null && label != null) {
            VideoSource videoSource = new VideoSource();
            videoSource.url = url;
            videoSource.label = label;
            list.add(videoSource);
        }
    }

    /**
     * Uses the same deduplication as addSource, and also stores the WebView cookie string that
     * CookieManager holds for the URL, which is null when it has none.
     */
    public static void addSourceWithCookie(String url, String label, ArrayList<VideoSource> list) {
        boolean canAdd = true;
        for (VideoSource videoSource : list) {
            if (videoSource.label.equalsIgnoreCase(label)) {
                canAdd = false;
            }
        }
        if (canAdd && url != null && label != null) {
            VideoSource newSource = new VideoSource();
            newSource.url = url;
            newSource.label = label;
            newSource.cookie = CookieManager.getInstance().getCookie(url);
            list.add(newSource);
        }
    }

    /**
     * Returns null for null or empty input. Otherwise it builds a new list of the labels that
     * start with a digit and then contain only letters, digits, hyphens, whitespace and commas,
     * plus empty labels. So "720p" and "1080p HD" are kept, while "Normal" and "HD 720" are
     * dropped. Because of MULTILINE, a multi-line label passes if any one of its lines matches.
     */
    public static ArrayList<VideoSource> filterByQuality(ArrayList<VideoSource> sources) {
        Matcher m;
        if (sources == null || sources.size() <= 0) {
            return null;
        }
        ArrayList<VideoSource> arrayList = new ArrayList<>();
        Iterator<VideoSource> it = sources.iterator();
        while (it.hasNext()) {
            VideoSource n = it.next();
            Pattern pattern = Pattern.compile("^[0-9][A-Za-z0-9-\\s,]*$", Pattern.MULTILINE);
            m = pattern.matcher(n.label);
            // keep labels that start with a digit, or empty labels
            if (m.find() || n.label.isEmpty()) arrayList.add(n);
        }

        // Reverse natural order needs VideoSource to be Comparable, otherwise ClassCastException
        // is thrown; the result is the reverse of its compareTo.
        Collections.sort(arrayList, Collections.reverseOrder());
        return arrayList;
    }

    /**
     * Sizes a hash-based collection for expectedSize entries at load factor 0.75. For example, 2
     * gives 3, and 12 gives 12/0.75 + 1 = 17. Sizes from 2^30 upward give Integer.MAX_VALUE, and
     * negative sizes come back unchanged.
     */
    public static final int growCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < 1073741824) {
            return (int) ((((float) expectedSize) / 0.75f) + ((float) 1));
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Java's % keeps the sign of the dividend, so a negative remainder is shifted up by step:
     * floorMod(-7, 3) gives -1 + 3 = 2. For a positive step the result lies in [0, step), and a
     * step of 0 throws ArithmeticException.
     */
    public static final int floorMod(int dividend, int step) {
        int i = dividend % step;
        return i < 0 ? i + step : i;
    }

    public static int dpToPx(Context context, int i) {
        // Uses the logical density: density 2 and i = 10 give 20.
        return Math.round(context.getResources().getDisplayMetrics().density * i);
    }


    /**
     * Any throwable from call, checked or not, is passed to Exceptions.propagate, and its result
     * is thrown.
     */
    public static Scheduler requireScheduler(Callable<Scheduler> callable) {
        try {
            Scheduler scheduler = callable.call();
            // A null result throws inside the try, so its NullPointerException also goes through
            // Exceptions.propagate.
            Objects.requireNonNull(scheduler, "Scheduler Callable result can't be null");
            return scheduler;
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }
    }

    /**
     * The continuation wrapped by its context's interceptor, cached after the first call; other
     * continuation types are returned as given.
     */
    public static final <T> Continuation<T> intercepted(Continuation<? super T> continuation) {
        return (Continuation<T>) IntrinsicsKt.intercepted(continuation);
    }

    public static final Object toFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static void requireNonNull(Object requiredObject) {
        if (requiredObject == null) {
            throw new IllegalArgumentException("Object must not be null");
        }
    }

    public static void requireFalse(boolean condition) {
        if (condition) {
            throw new IllegalArgumentException("Must be false");
        }
    }

    public static void requireTrue(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException("Must be true");
        }
    }

    public static void requireNonEmptyMessage(String checkedText, String errorMessage) {
        if ((checkedText == null) || (checkedText.length() == 0)) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    public static void requireNonEmpty(String checkedText) {
        if ((checkedText == null) || (checkedText.length() == 0)) {
            throw new IllegalArgumentException("String must not be empty");
        }
    }

    /**
     * The match is exact and case-sensitive, so "post" gives false, and a null method throws
     * NullPointerException.
     */
    public static boolean hasBody(String httpMethod) {
        return (httpMethod.equals("POST")) || (httpMethod.equals("PATCH")) || (httpMethod.equals("PUT")) || (httpMethod.equals("DELETE")) || (httpMethod.equals("MOVE"));
    }

    /**
     * Returns true for every method except GET and HEAD, so an unknown name such as "OPTIONS"
     * counts as mutating.
     */
    public static boolean isMutatingMethod(String httpMethod) {
        if (!(httpMethod.equals("GET"))) {
            return !httpMethod.equals("HEAD");
        }
        return false;
    }

    public static String fullPath(HttpUrl url) {

        String path = url.encodedPath();
        String query = url.encodedQuery();
        if (query != null) {
            return path + '?' + query;
        }
        return path;

    }

    /**
     * Scheme and host of a URL, e.g. "https://vidoza.net" for "https://vidoza.net/abc.html"; null
     * when the text is not an absolute URL.
     */
    public static String getBaseUrl(String url) {
        try {
            java.net.URI uri = new java.net.URI(url);
            return uri.getScheme() == null || uri.getHost() == null ? null : uri.getScheme() + "://" + uri.getHost();
        } catch (java.net.URISyntaxException e) {
            return null;
        }
    }

    public static String extractHost(String url) {
        Matcher matcher = Pattern.compile("^(?:https?:\\/\\/)?(?:[^@\\n]+@)?(?:www\\.)?([^:\\/\\n?]+)", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE).matcher(url);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return null;
    }

    /**
     * Takes the text after the marker up to the first "download=" and returns its first href with
     * &amp; unescaped. If "download=" does not follow the marker, substring throws.
     */
    public static String extractDownloadLink(String html, boolean quality) {
        if (html != null) {
            String marker = quality ? "id=\"hdlink\"" : "id=\"sdlink\"";
            int r = html.indexOf(marker);

            if (r != -1) {
                String h = html.substring(marker.length() + r);
                String hr = h.substring(0, h.indexOf("download="));
                Matcher matcher = Pattern.compile("href=\"(.*?)\"").matcher(hr);
                if (matcher.find()) {
                    return matcher.group(1).replace("&amp;", "&");
                }
            }
        }
        return null;
    }

    public static String extractVideoDownloadUrl(String html) {
        Matcher matcher = Pattern.compile("https:\\/\\/video-downloads(.*?)\"", Pattern.MULTILINE).matcher(html);
        if (matcher.find()) {
            return matcher.group(0).replace("\"", "");
        }
        return null;
    }

    /**
     * Rethrows only VirtualMachineError, ThreadDeath and LinkageError; any other throwable returns
     * normally, so the caller handles it.
     */
    public static void rethrowFatal(Throwable throwable) {
        if (throwable instanceof VirtualMachineError) {
            throw (VirtualMachineError) throwable;
        } else if (throwable instanceof ThreadDeath) {
            throw (ThreadDeath) throwable;
        } else if (throwable instanceof LinkageError) {
            throw (LinkageError) throwable;
        }
    }


}
