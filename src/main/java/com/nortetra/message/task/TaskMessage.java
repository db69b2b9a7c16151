/*
 * Puts mac, gameId, level, taskId and type into the parameter map. It reads back a boolean flag,
 * then an int count, then that many TaskRecord entries, each of which reads its own fields from
 * the buffer in turn.
 */
package com.nortetra.message.task;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;
import com.nortetra.pojo.task.TaskRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TaskMessage extends AbstractMessage {

	private boolean isNewDay = false;
	private List<TaskRecord> taskList = new ArrayList<TaskRecord>();

	private String mac;
	private int gameId;
	private int level;
	private int taskId;
	private int type;

	public TaskMessage() {
		super(60);
	}

	@Override
	public void decode(Map<String, String> map) {

		// The numeric fields are sent as decimal text, while mac is put in unchanged and stays
		// null unless setMac was called.
		map.put("mac", mac);
		map.put("gameId", gameId + "");
		map.put("level", level + "");
		map.put("taskId", taskId + "");
		map.put("type", type + "");
	}

	@Override
	public void encode(IoBuffer in) {

		//新的一天
		isNewDay = in.getBoolean();

		// The count follows the boolean, so these two reads must stay in this order. Records are
		// appended to taskList, so repeated encode calls on one instance pile up records.
		int size = in.getInt();
		for (int i = 0; i < size; i++) {
			TaskRecord tr = new TaskRecord();
			tr.encode(in);
			taskList.add(tr);
		}

	}

	//get set

	public List<TaskRecord> getTaskList() {
		return taskList;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setTaskId(int taskId) {
		this.taskId = taskId;
	}

	public void setType(int type) {
		this.type = type;
	}

	public boolean isNewDay() {
		return isNewDay;
	}

}
