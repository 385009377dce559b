/*
 * A property delegate: each read and write goes to the fund_practice shared preferences under one
 * key. Reads pick the type from the default and writes pick it from the value. Only Boolean and
 * String are supported; any other type throws IllegalArgumentException.
 */
package yc.com.fundPractice.utils

import android.content.Context
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import yc.com.fundPractice.base.APP

/**
 * A Boolean or String property kept in the app's shared preferences under [name].
 */
class Preference<T>(private val name: String, private val default: T) : ReadWriteProperty<Any?, T> {

    /**
     * Lazy, so APP.instance is first read on first access, after APP.onCreate has set it.
     */
    private val prefs by lazy { APP.instance.getSharedPreferences("fund_practice", Context.MODE_PRIVATE) }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = when (default) {
        is Boolean -> prefs.getBoolean(name, default)
        is String -> prefs.getString(name, default)
        else -> throw IllegalArgumentException("no preference of type ${default?.javaClass}")
    } as T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = prefs.edit()
        when (value) {
            is Boolean -> editor.putBoolean(name, value)
            is String -> editor.putString(name, value)
            else -> throw IllegalArgumentException("no preference of type ${value?.javaClass}")
        }
        editor.apply()
    }
}
