/*
 * Supplies one shared serde instance per supported value type and lets callers look them up by
 * Java class. Each getter creates its instance lazily in a private nullable field and then records
 * it in serdeCache under a class key. serdeFor checks that cache first; otherwise it matches the
 * class against a fixed list and calls the matching getter, which fills the cache; any other class
 * yields null.
 */
package persistence

import org.json.JSONArray
import org.json.JSONObject

object Serdes {
    fun getBooleanArraySerde(): Serde<Array<Boolean>> {
        // The elvis creates and stores the serde only while the field is null, so later calls
        // return the same object.
        val serde = this.booleanArraySerde ?: BooleanArraySerde().also {
            this.booleanArraySerde = it
        }
        // The cache entry is rewritten on every call, keyed by the BooleanArray class that
        // serdeFor compares against.
        serdeCache[BooleanArray::class.java] = serde
        return serde
    }

    fun getBooleanSerde(): Serde<Boolean> {
        val serde = this.booleanSerde ?: BooleanSerde().also {
            this.booleanSerde = it
        }
        // javaPrimitiveType is non-null for Boolean, so the key is the primitive boolean class,
        // the same class Boolean::class.java gives in serdeFor.
        serdeCache[Boolean::class.javaPrimitiveType!!] = serde
        return serde
    }

    /**
     * These casts cannot be checked at runtime; they hold only because each branch pairs a class
     * with the serde for that type.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> serdeFor(clazz: Class<T>): Serde<T>? {
        when {
            // A cache hit returns at once, and a miss falls through to the type checks. For
            // example, the first serdeFor(String::class.java) misses and takes the String branch,
            // where getStringSerde caches the serde, so the second call returns from here.
            serdeCache[clazz] as Serde<T>? != null -> return serdeCache[clazz] as Serde<T>?

            clazz == String::class.java -> return getStringSerde() as Serde<T>
            // Int::class.java is the primitive int class, matching the key getIntSerde writes; a
            // boxed Integer class matches no branch and gets null.
            clazz == Int::class.java -> return getIntSerde() as Serde<T>
            clazz == Double::class.java -> return getDoubleSerde() as Serde<T>
            clazz == Long::class.java -> return getLongSerde() as Serde<T>
            clazz == Boolean::class.java -> return getBooleanSerde() as Serde<T>
            // Array<String>::class.java is the String[] class, which getStringArraySerde also uses
            // as its key.
            clazz == Array<String>::class.java -> return getStringArraySerde() as Serde<T>
            clazz == IntArray::class.java -> return getIntArraySerde() as Serde<T>
            clazz == DoubleArray::class.java -> return getDoubleArraySerde() as Serde<T>
            clazz == LongArray::class.java -> return getLongArraySerde() as Serde<T>
            clazz == BooleanArray::class.java -> return getBooleanArraySerde() as Serde<T>
            clazz == JSONObject::class.java -> return getJsonObjectSerde() as Serde<T>
            clazz == JSONArray::class.java -> return getJsonArraySerde() as Serde<T>
            else -> return null
        }
    }

    fun getDoubleSerde(): Serde<Double> {
        val serde = this.doubleSerde ?: DoubleSerde().also {
            this.doubleSerde = it
        }
        serdeCache[Double::class.javaPrimitiveType!!] = serde
        return serde
    }

    fun getLongArraySerde(): Serde<Array<Long>> {
        val serde = this.longArraySerde ?: LongArraySerde().also {
            this.longArraySerde = it
        }
        serdeCache[LongArray::class.java] = serde
        return serde
    }

    fun getDoubleArraySerde(): Serde<Array<Double>> {
        val serde = this.doubleArraySerde ?: DoubleArraySerde().also {
            this.doubleArraySerde = it
        }
        serdeCache[DoubleArray::class.java] = serde
        return serde
    }

    fun getJsonArraySerde(): Serde<JSONArray> {
        val serde = this.jsonArraySerde ?: JsonArraySerde().also {
            this.jsonArraySerde = it
        }
        serdeCache[JSONArray::class.java] = serde
        return serde
    }

    fun getJsonObjectSerde(): Serde<JSONObject> {
        val serde = this.jsonObjectSerde ?: JsonObjectSerde().also {
            this.jsonObjectSerde = it
        }
        serdeCache[JSONObject::class.java] = serde
        return serde
    }

    fun getStringSerde(): Serde<String> {
        val serde = this.stringSerde ?: StringSerde().also {
            this.stringSerde = it
        }
        serdeCache[String::class.java] = serde
        return serde
    }

    fun getIntArraySerde(): Serde<Array<Int>> {
        val serde = this.intArraySerde ?: IntArraySerde().also {
            this.intArraySerde = it
        }
        serdeCache[IntArray::class.java] = serde
        return serde
    }

    fun getIntSerde(): Serde<Int> {
        val serde = this.intSerde ?: IntSerde().also {
            this.intSerde = it
        }
        serdeCache[Int::class.javaPrimitiveType!!] = serde
        return serde
    }

    fun getLongSerde(): Serde<Long> {
        val serde = this.longSerde ?: LongSerde().also {
            this.longSerde = it
        }
        serdeCache[Long::class.javaPrimitiveType!!] = serde
        return serde
    }

    fun getStringArraySerde(): Serde<Array<String>> {
        val serde = this.stringArraySerde ?: StringArraySerde().also {
            this.stringArraySerde = it
        }
        serdeCache[Array<String>::class.java] = serde
        return serde
    }

    // Cache of the serde instances by class.
    private val serdeCache = mutableMapOf<Class<*>, Serde<*>>()

    //<editor-fold desc="Serde singletons">
    private var booleanArraySerde: Serde<Array<Boolean>>? = null

    /**
     * Each field stays null until its getter first runs and is never set back to null in this
     * object.
     */
    private var booleanSerde: Serde<Boolean>? = null

    private var doubleArraySerde: Serde<Array<Double>>? = null

    private var doubleSerde: Serde<Double>? = null

    private var intArraySerde: Serde<Array<Int>>? = null

    private var intSerde: Serde<Int>? = null

    private var jsonArraySerde: Serde<JSONArray>? = null

    private var jsonObjectSerde: Serde<JSONObject>? = null

    private var longArraySerde: Serde<Array<Long>>? = null

    private var longSerde: Serde<Long>? = null

    private var stringArraySerde: Serde<Array<String>>? = null

    private var stringSerde: Serde<String>? = null
    //</editor-fold>
}
