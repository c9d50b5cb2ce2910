/*
 * Wraps a list in Collections.unmodifiableList and forwards every List method to that view. Reads,
 * iteration, equality and hashing pass straight through. Because the view rejects changes, the
 * mutating methods here end in UnsupportedOperationException, and the iterators and sub-lists
 * handed out are read-only too. The view is not a copy, so later changes made to the backing list
 * by whoever still holds it show through.
 */
package app.util.list;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Immutable wrapper for list
 * @param <E> List items type
 */
public final class UnmodifiableList<E> implements List<E>, RandomAccess {

    /**
     * This holds the read-only view, not the list that was passed in.
     */
    public final List<E> delegate;

    public UnmodifiableList(List<E> delegate) {
        this.delegate = Collections.unmodifiableList(delegate);
    }

    @Override
    public boolean add(E e) {
        // The view throws UnsupportedOperationException here, and it does the same for the other
        // add, addAll, clear, remove, removeAll, retainAll and set calls below.
        return delegate.add(e);
    }

    @Override
    public void add(int index, E element) {
        delegate.add(index, element);
    }

    @Override
    public boolean addAll(Collection<? extends E> c) {
        return delegate.addAll(c);
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> c) {
        return delegate.addAll(index, c);
    }

    @Override
    public void clear() {
        delegate.clear();
    }

    @Override
    public boolean contains(Object o) {
        return delegate.contains(o);
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        return delegate.containsAll(c);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality follows the List contract on the elements, so an instance equals any ordinary
        // list with the same elements in the same order.
        return delegate.equals(obj);
    }

    @Override
    public E get(int index) {
        return delegate.get(index);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public int indexOf(Object o) {
        return delegate.indexOf(o);
    }

    @Override
    public boolean isEmpty() {
        return delegate.isEmpty();
    }

    @Override
    public Iterator<E> iterator() {
        // Calling remove on this iterator throws, since it comes from the read-only view.
        return delegate.iterator();
    }

    @Override
    public int lastIndexOf(Object o) {
        return delegate.lastIndexOf(o);
    }

    @Override
    public ListIterator<E> listIterator() {
        return delegate.listIterator();
    }

    @Override
    public ListIterator<E> listIterator(int index) {
        return delegate.listIterator(index);
    }

    @Override
    public E remove(int index) {
        return delegate.remove(index);
    }

    @Override
    public boolean remove(Object o) {
        return delegate.remove(o);
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        return delegate.removeAll(c);
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        return delegate.retainAll(c);
    }

    @Override
    public E set(int index, E element) {
        return delegate.set(index, element);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public List<E> subList(int fromIndex, int toIndex) {
        // The sub-list is also a read-only view over the same backing list.
        return delegate.subList(fromIndex, toIndex);
    }

    @Override
    public Object[] toArray() {
        return delegate.toArray();
    }

    @Override
    public <T> T[] toArray(T[] a) {
        return delegate.toArray(a);
    }
}
