/*
 * Declares an abstract generic subclass of b_2 that adds no members.
 */
package ua

abstract class a_2<E> : b_2<E>()
