package com.quadanex.yuedu.model.prefs;

/**
 * Emitted by CollBookManager.rxDeleteBook once a book and its files are deleted.
 */
public class DeleteResult {
}
