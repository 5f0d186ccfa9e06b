/*
 * Base for screens built around a presenter. onCreate registers the activity with AppManager, sets
 * the layout from getLayoutId and binds views. It then builds a presenter from the subclass's type
 * argument and gives it this activity as context. Only after that does it call initPresenter and
 * then initView, so both see bound views and the presenter. onDestroy undoes these steps in turn:
 * the presenter, the view binding, then the AppManager entry.
 */
package com.cn.alrelio.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.cn.alrelio.common.baseapp.AppManager;
import com.cn.alrelio.common.commonutils.runtimepermissions.PermissionsManager;
import com.renvoro.health.customer100.utils.AntiShake;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import butterknife.ButterKnife;

/**
 * 基类Activity：布局来自getLayoutId()，由泛型参数创建presenter，initPresenter()后initView()
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity {
    public T mPresenter;
    public Context mContext;
    public AntiShake utilClick = new AntiShake();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView(getLayoutId());
        // Views are bound after setContentView because binding looks them up in the content just
        // set.
        ButterKnife.bind(this);
        mContext = this;
        mPresenter = newPresenter(getClass());
        if (mPresenter != null) {
            // The context is set before initPresenter runs, so presenter setup can use it.
            mPresenter.mContext = this;
        }
        initPresenter();
        initView();
    }

    /**
     * 由子类声明的泛型参数创建presenter，没有时为null
     */
    @SuppressWarnings("unchecked")
    static <P> P newPresenter(Class<?> cls) {
        // Walks up from cls to the first superclass written with type arguments and creates its
        // first argument through the no-argument constructor. For example, LoginActivity extends
        // BaseActivity<LoginPresenter> yields a new LoginPresenter. A raw subclass gives null, and
        // so does an argument that is a type variable. A class that cannot be instantiated also
        // gives null and is logged.
        Type type = cls.getGenericSuperclass();
        while (!(type instanceof ParameterizedType) && cls.getSuperclass() != null) {
            cls = cls.getSuperclass();
            type = cls.getGenericSuperclass();
        }
        if (type instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (arg instanceof Class) {
                try {
                    return (P) ((Class<?>) arg).newInstance();
                } catch (Exception e) {
                    Log.e("BaseActivity", "cannot create presenter " + arg, e);
                    return null;
                }
            }
        }
        return null;
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // Without a bundle the intent carries no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void showLongToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    public void showLongToast(int resId) { showLongToast(getString(resId)); }

    /**
     * 设置窗口透明度，弹出PopupWindow时变暗
     */
    public void setBackgroundAlpha(float alpha) {
        setBackgroundAlpha(this, alpha);
    }

    /**
     * Sets the alpha of the whole window: 1 is opaque, and smaller values let what lies behind
     * show through. BaseFragment calls this with its host activity.
     */
    static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result goes to the PermissionsManager singleton as well as through the framework's
        // own handling.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        ButterKnife.unbind(this);
        AppManager.getAppManager().removeActivity(this);
    }
}
