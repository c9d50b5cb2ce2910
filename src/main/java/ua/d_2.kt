/*
 * Declares an open, instantiable subclass of a_2 with no added members.
 */
package ua

open class d_2<E> : a_2<E>()
