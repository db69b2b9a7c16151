/*
 * Reads a task record as four consecutive ints (id, type, level and completion count); only the id
 * and the count can be read back.
 */
package com.nortetra.pojo.task;

import com.nortetra.io.IoBuffer;

/**
 * 任务记录
 */
public class TaskRecord {

	private int taskId;
	private int type;
	private int level;
	private int num;	// 完成次数

	public void encode(IoBuffer in) {
		taskId = in.getInt();
		type = in.getInt();
		level = in.getInt();
		num = in.getInt();
	}

	public int getTaskId() {
		return taskId;
	}

	public int getNum() {
		return num;
	}
}
