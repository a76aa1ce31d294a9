/*
 * Events posted on the event bus; addNoteFinish follows saving a new note.
 */
package com.belleria.timenote.event

enum class MessageType { addNoteFinish }

class MessageEvent(val type: MessageType)
