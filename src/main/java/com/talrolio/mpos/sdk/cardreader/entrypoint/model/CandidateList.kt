/*
 * Keeps application candidates ordered by ascending priority, plus a current candidate and an
 * iterator that callers set while walking the list. clear() drops that cursor state before
 * emptying the list.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.model

class CandidateList(candidateList: List<Candidate> = listOf()) {

    /**
     * Sorted once at construction and stable, so priorities 15, 1, 3 become 1, 3, 15 and equal
     * priorities keep input order; later additions are not re-sorted.
     */
    val candidates = candidateList.sortedWith(PriorityComparator()).toMutableList()

    var currentCandidate : Candidate? = null

    var candidateIterator: Iterator<Candidate>? = null

    /**
     * Casts each argument to Candidate, so it only works on Candidate lists.
     */
    private class PriorityComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return compareValues((o1 as Candidate).priority, (o2 as Candidate).priority)
        }
    }

    fun clear() {
        reset()
        candidates.clear()
    }

    fun hasCandidateWithPrefix(prefix: String): Boolean {
        return candidates.any { it.adfName.startsWith(prefix) }
    }

    private fun reset() {
        candidateIterator = null
        currentCandidate = null
    }

    override fun toString(): String {
        return "CandidateList(candidates=$candidates"
    }
}
