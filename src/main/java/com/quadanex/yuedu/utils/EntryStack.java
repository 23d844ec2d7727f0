/*
 * Keeps BookEntry records, each with a name, a count and a list of files, in a singly linked
 * last-in-first-out stack. push links a new head node, pop unlinks the head and returns its entry,
 * and size follows both.
 */
package com.quadanex.yuedu.utils;

import java.io.File;
import java.util.List;

/**
 * 链表实现的栈
 */
public class EntryStack {

    private int size = 0;

    private Node head = null;

    public static class BookEntry {
        public String name;
        public int count;
        public List<File> files;
    }

    public class Node {
        BookEntry entry;
        Node next;
    }

    public void push(BookEntry entry) {
        // A null entry is ignored and the size stays the same.
        if (entry == null) return;
        Node node = new Node();
        node.entry = entry;
        node.next = head;
        head = node;
        size++;
    }

    public BookEntry pop() {
        if (head == null) {
            // Because push refuses null, a null result here always means the stack is empty.
            return null;
        } else {
            BookEntry entry = head.entry;
            head = head.next;
            size--;
            return entry;
        }
    }

    public int getSize() {
        return size;
    }
}
