package kotlin.sequences

import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

class SequencesKt : SequencesKt___SequencesKt() {

    companion object {

        /**
         * 返回空序列。
         */
        @JvmStatic
        fun c(): Sequence<Any?> = EmptySequence

        /**
         * 返回序列的第一个匹配元素，如果未找到任何匹配元素，则返回空。
         */
        @JvmStatic
        fun d(sequence: FilteringSequence<Any?>): Any? {
            // null is returned both when nothing matches and when the first match is itself null.
            val iterator = sequence.iterator()
            return if (!iterator.hasNext()) null else iterator.next()
        }

        /**
         * 从种子开始用nextFunction生成序列，种子为空时返回空序列
         */
        @JvmStatic
        fun e(seed: Any?, nextFunction: (Any) -> Any?): Sequence<Any> =
            if (seed == null) EmptySequence else GeneratorSequence({ seed }, nextFunction)

        /**
         * 用seedFunction和nextFunction延迟生成序列。
         */
        @JvmStatic
        fun f(seedFunction: () -> Any?, nextFunction: (Any) -> Any?): Sequence<Any> =
            GeneratorSequence(seedFunction, nextFunction)

        /**
         * 用block构建一个迭代器
         */
        @JvmStatic
        fun g(block: suspend SequenceScope<Any?>.() -> Unit): Iterator<Any?> {
            // The iterator is both the scope and the completion. block does not run until the
            // first hasNext or next.
            val iterator = SequenceBuilderIterator<Any?>()
            iterator.nextStep = block.createCoroutineUnintercepted(iterator, iterator)
            return iterator
        }

        @JvmStatic
        fun h(sequence: Sequence<Any?>, transform: (Any?) -> Any?): TransformingSequence<Any?, Any?> =
            TransformingSequence(sequence, transform)

        @JvmStatic
        fun i(sequence: Sequence<Any?>, transform: (Any?) -> Any?): FilteringSequence<Any?> {
            val transformed = TransformingSequence(sequence, transform)
            // 过滤掉转换结果为null的元素
            return SequencesKt___SequencesKt.a(transformed) { it == null }
        }

        /**
         * 由序列元素组成的新只读列表，按顺序排列
         */
        @JvmStatic
        fun j(sequence: Sequence<Any?>): List<Any?> {
            // Zero and one elements skip the ArrayList. A single element becomes listOf(first);
            // larger inputs are copied in order.
            val iterator = sequence.iterator()
            val list: List<Any?>
            if (!iterator.hasNext()) {
                list = emptyList()
            } else {
                val first = iterator.next()
                if (!iterator.hasNext()) {
                    list = listOf(first)
                } else {
                    val result = ArrayList<Any?>()
                    result.add(first)
                    while (iterator.hasNext()) {
                        result.add(iterator.next())
                    }
                    list = result
                }
            }
            return list
        }
    }
}
