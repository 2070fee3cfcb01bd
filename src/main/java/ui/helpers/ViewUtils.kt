package ui.helpers

import android.content.Context
import android.util.SparseArray
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bykv.ms.ms.ms.ms.xr
import com.bykv.vk.openvk.api.proto.ValueSet
import com.bytedance.sdk.dp.utils.r

import kotlin.jvm.internal.FunctionImpl
import kotlin.jvm.internal.Intrinsics

import org.json.JSONObject

object ViewUtils {
    /**
     * 返回jsonobject中带有name的数字，如果没有返回默认的
     */
    @JvmStatic
    fun getIntOrDefault(i: String?, name: String?, jsonObject: JSONObject): Int {
        // The default is parsed eagerly, so a non-numeric i throws NumberFormatException even when
        // name is present.
        return jsonObject.optInt(name, Integer.parseInt(i))
    }

    @JvmStatic
    fun createImageView(context: Context?, id: Int): ImageView? {
        val imageView = ImageView(context)
        imageView.id = id
        return imageView
    }

    @JvmStatic
    fun createLinearLayoutParams(textView: TextView, id: Int, w: Int, h: Int): LinearLayout.LayoutParams? {
        textView.id = id
        return LinearLayout.LayoutParams(w, h)
    }

    @JvmStatic
    fun createLinearLayout(context: Context?, id: Int): LinearLayout? {
        val linearLayout = LinearLayout(context)
        linearLayout.id = id
        return linearLayout
    }

    @JvmStatic
    fun createRelativeLayout(context: Context?, id: Int): RelativeLayout? {
        val relativeLayout = RelativeLayout(context)
        relativeLayout.id = id
        return relativeLayout
    }

    @JvmStatic
    fun createTextView(context: Context?, id: Int): TextView? {
        val textView = TextView(context)
        textView.id = id
        return textView
    }

    @JvmStatic
    fun toValueSet(sparseArray: SparseArray<Any?>?): ValueSet? {
        return xr(sparseArray).k()
    }

    /**
     * 将函数应用于指定位置的字符
     */
    @JvmStatic
    fun applyToCharAt(sequence: CharSequence, index: Int, action: (Char) -> Any?): Any? {
        // index must be in 0 until sequence.length; action's result is returned unchanged.
        return action(sequence[index])
    }

    @JvmStatic
    fun formatQuotient(l: Long): String? {
        // Long division truncates toward zero; l of 0 throws ArithmeticException.
        val quotient = r.a()!!.c() / l
        return quotient.toString()
    }

    /**
     *  函数的期待长度不同
     */
    @JvmStatic
    fun arityMismatch(p: FunctionImpl, expectedArity: Int): UnsupportedOperationException {
        // Throws when arity differs, e.g. expected 1 with arity 2. On a match the exception is
        // returned for the caller to throw.
        if (p.arity != expectedArity) throw IllegalStateException("Wrong function arity, expected: $expectedArity, actual: ${p.getArity()}")
        return UnsupportedOperationException()
    }

    /**
     * 检查iterable和函数不为空，并返回iterable的迭代器。
     */
    @JvmStatic
    fun iteratorChecked(iterable: Iterable<*>?, name: String, predicate: ((Any?) -> Any?)?, predicateName: String): Iterator<*> {
        // Each check fails with the given parameter name. predicate is only checked, never called.
        Intrinsics.checkNotNullParameter(iterable, name)
        Intrinsics.checkNotNullParameter(predicate, predicateName)
        return iterable!!.iterator()
    }

    @JvmStatic
    fun putIdAndClass(valueOf: Int, binaryMap: SparseArray<Any?>, id: Int, clas: Int, value: Class<*>) {
        // If id equals clas, the class overwrites valueOf under that key.
        binaryMap.put(id, valueOf)
        binaryMap.put(clas, value)
    }

    @JvmStatic
    fun addPair(first: String, second: String, params: MutableList<Any?>) {
        params.add(com.bytedance.sdk.dp.proguard.ay.r.a_2(first, second))
    }

}
