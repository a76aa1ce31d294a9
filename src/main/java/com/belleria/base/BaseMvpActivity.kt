/*
 * Builds an activity's view binding by reflection from its first type argument; onCreate inflates
 * it, sets its root as content, then calls initView, so binding is ready there. presenter reads
 * presenterHolder once, on first use.
 */
package com.belleria.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the binding named by the index-th type argument of this object's class.
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Any.inflateBinding(index: Int, inflater: LayoutInflater, parent: ViewGroup?): VB {
    // Reads the type arguments of the direct superclass, so index must name a concrete binding
    // class there, such as 0 for addContentActivity.
    val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[index] as Class<*>
    return type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, parent, false) as VB
}

abstract class BaseMvpActivity<VB : ViewBinding, P> : AppCompatActivity() {

    abstract val presenterHolder: P

    val presenter: P by lazy { presenterHolder }

    lateinit var binding: VB

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding(0, layoutInflater, null)
        setContentView(binding.root)
        initView()
    }
}
