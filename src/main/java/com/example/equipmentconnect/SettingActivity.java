package com.example.equipmentconnect;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

/**
 * Edits sex, age and height in the "message" preferences that ElneriaActivity reads, using the same
 * keys and defaults.
 */
public class SettingActivity extends Activity {
	
	private EditText ageEditText;
	private EditText heightEditText;
	private RadioGroup sexGroup;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		ageEditText=findViewById(R.id.age);
		heightEditText=findViewById(R.id.height);
		sexGroup=findViewById(R.id.sex);
		
		//从缓存获取数据
		SharedPreferences sp=getSharedPreferences("message", MODE_PRIVATE);
		
		int sex=sp.getInt("sex", 1);
		int age=sp.getInt("age", 23);
		float height=sp.getFloat("height", 173);
		
		ageEditText.setText(""+age);
		heightEditText.setText(""+height);
		if(sex==1){
			sexGroup.check(R.id.male);
		}else{
			sexGroup.check(R.id.female);
		}
	}
	
	public void submit(View v){
		// Empty or non-numeric text throws NumberFormatException here; nothing is saved then.
		int age;
		float height;
		try{
			age=Integer.parseInt(ageEditText.getText().toString());
			height=Float.parseFloat(heightEditText.getText().toString());
		}catch(NumberFormatException ex){
			Toast.makeText(this, "请输入年龄和身高", Toast.LENGTH_SHORT).show();
			return;
		}
		// Stored as 1 for male and 0 otherwise. ElneriaActivity shows any value other than 1 as
		// female.
		int sex=0;
		if(sexGroup.getCheckedRadioButtonId()==R.id.male){
			sex=1;
		}
		
		//保存到缓存
		SharedPreferences sp=getSharedPreferences("message", MODE_PRIVATE);
		SharedPreferences.Editor e=sp.edit();
		e.putInt("sex", sex);
		e.putInt("age", age);
		e.putFloat("height", height);
		// commit writes synchronously, so the values are stored before the caller reloads them.
		e.commit();
		setResult(1231);
		finish();
		
	}
}
