package kotlin.collections

import java.util.EnumSet

import kotlin.ranges.IntProgression
import kotlin.ranges.IntRange
import kotlin.sequences.Sequence
import kotlin.text.`MatcherMatchResult$groups$1`
import kotlin.text.`Regex$special$$inlined$fromInt$1`

class CollectionsKt private constructor() : CollectionsKt___CollectionsKt() {

    companion object {

        /**
         * 将iterable中的所有元素追加到集合
         */
        @JvmStatic
        fun c(collection: MutableCollection<Any?>, iterable: Iterable<Any?>) {
            CollectionsKt__MutableCollectionsKt.addAll(collection, iterable)
        }

        /**
         * 将IntProgression包装为延迟计算的序列。
         */
        @JvmStatic
        fun d(progression: IntProgression): Sequence<Int> = CollectionsKt___CollectionsKt.asSequence(progression)

        /**
         * 返回集合的大小，不是集合时返回默认值10。
         */
        @JvmStatic
        fun e(iterable: Iterable<Any?>): Int = CollectionsKt__IterablesKt.collectionSizeOrDefault(iterable, 10)

        @JvmStatic
        fun f(): Collection<Any?> = CollectionsKt__MutableCollectionsKt.convertToListIfNotCollection(null)

        /**
         * 返回去掉重复元素后的列表。
         */
        @JvmStatic
        fun g(list: ArrayList<Any?>): List<Any?> = CollectionsKt___CollectionsKt.distinct(list)

        /**
         * 返回去掉前count个元素后的列表
         */
        @JvmStatic
        fun h(count: Int, list: List<Any?>): List<Any?> = CollectionsKt___CollectionsKt.drop(list, count)

        @JvmStatic
        fun i(list: ArrayList<Any?>): Any? = CollectionsKt___CollectionsKt.first(list)

        /**
         * 将此集合的索引作为只读IntRange返回。
         */
        @JvmStatic
        fun j(groups: `MatcherMatchResult$groups$1`): IntRange = CollectionsKt__CollectionsKt.getIndices(groups)

        /**
         * 将列表元素用分隔符连接后追加到builder
         */
        @JvmStatic
        fun k(list: List<Any?>, builder: StringBuilder, separator: String): Appendable =
            CollectionsKt___CollectionsKt.`joinTo$default`(list, builder, separator, null, null, 0, null, null, 124, null)

        /**
         * 将元素用分隔符、前缀和后缀连接为字符串
         */
        @JvmStatic
        fun l(iterable: Iterable<Any?>, separator: String, prefix: String, postfix: String, transform: ((Any?) -> CharSequence)?, mask: Int): String =
            CollectionsKt___CollectionsKt.`joinToString$default`(iterable, separator, prefix, postfix, 0, null, transform, mask, null)

        /**
         * 返回列表的最后一个元素
         */
        @JvmStatic
        fun m(list: ArrayList<Any?>): Any? = CollectionsKt___CollectionsKt.last(list)

        @JvmStatic
        fun n(list: ArrayList<Any?>): Any? = CollectionsKt___CollectionsKt.lastOrNull(list)

        @JvmStatic
        fun o(list: ArrayList<Comparable<Any?>>): Comparable<Any?>? = CollectionsKt___CollectionsKt.minOrNull_3(list)

        /**
         * 只保留集合中满足谓词的元素。
         */
        @JvmStatic
        fun p(set: EnumSet<*>, predicate: `Regex$special$$inlined$fromInt$1`) {
            CollectionsKt__MutableCollectionsKt.retainAll(set, predicate)
        }

        /**
         * 返回集合中唯一的元素
         */
        @JvmStatic
        fun q(collection: Collection<Any?>): Any? = CollectionsKt___CollectionsKt.single(collection)

        /**
         * 给List来排序
         */
        @JvmStatic
        fun r(list: MutableList<Any?>) {
            CollectionsKt__MutableCollectionsJVMKt.sortWith(list, null)
        }

        /**
         * 返回按自然顺序排序后的列表
         */
        @JvmStatic
        fun s(list: List<Comparable<Any?>>): List<Comparable<Any?>> = CollectionsKt___CollectionsKt.sorted(list)

        /**
         * 返回IntProgression元素的MutableSet，该集合不包含任何重复项。
         */
        @JvmStatic
        fun t(progression: IntProgression): MutableSet<Int> = CollectionsKt___CollectionsKt.toMutableSet(progression)

        /**
         * 返回两个集合的对偶。
         */
        @JvmStatic
        fun u(list: ArrayList<Any?>, other: ArrayList<Any?>): List<Pair<Any?, Any?>> = CollectionsKt___CollectionsKt.zip(list, other)
    }
}
